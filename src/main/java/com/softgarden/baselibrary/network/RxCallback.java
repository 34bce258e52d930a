/*
 * Turns an RxJava Observer into a single onSuccess callback. Each onNext value goes to onSuccess,
 * subscription and completion do nothing, and an error ends in a short toast.
 */
package com.softgarden.baselibrary.network;

import android.support.annotation.Nullable;

import com.softgarden.baselibrary.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one request's result; a failure shows its message as a toast unless overridden.
 */
public abstract class RxCallback<T> implements Observer<T> {

    public abstract void onSuccess(@Nullable T data);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();
        // A null or empty exception message falls back to a fixed generic network-error text, so
        // the toast is never blank.
        ToastUtil.s(msg == null || msg.isEmpty() ? "网络异常，请稍后重试" : msg);
    }

    @Override
    public void onComplete() {
    }
}
