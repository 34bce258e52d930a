package com.softgarden.baselibrary.base;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * What a screen offers its presenter and the network layer: a context, the loading view, the
 * end of a request and its lifecycle.
 */
public interface IBaseDisplay {
    Context getContext();

    void showLoading();

    void hideLoading();

    void onRequestFinish();

    <T> LifecycleTransformer<T> bindToLifecycle();
}
