package com.cydarel.house.api;

import com.cydarel.house.base.GankBaseBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a call off the main thread and delivers on it, shows the loading view when asked, tells
 * the screen when the request ends, and turns the envelope into its results. A refused call
 * ("error": true) never gets here: RetrofitClient turns it into an ApiException with the
 * server's message.
 */
public class GankNetworkTransformer<T> implements ObservableTransformer<GankBaseBean<T>, T> {
    private final IBaseDisplay display;
    private final IBasePresenter presenter;
    private final boolean showLoading;

    public GankNetworkTransformer(IBaseDisplay display, boolean showLoading) {
        this.display = display;
        this.presenter = null;
        this.showLoading = showLoading;
    }

    public GankNetworkTransformer(IBasePresenter presenter, boolean showLoading) {
        this.display = null;
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    private IBaseDisplay display() {
        return display != null ? display : presenter == null ? null : presenter.getView();
    }

    @Override
    public ObservableSource<T> apply(Observable<GankBaseBean<T>> upstream) {
        final IBaseDisplay view = display();
        Observable<T> result = upstream
                .subscribeOn(Schedulers.io())
                .map(bean -> {
                    if (bean.results == null) throw new ApiException("没有数据");
                    return bean.results;
                })
                .observeOn(AndroidSchedulers.mainThread());
        if (view == null) return result;
        return result
                .doOnSubscribe(d -> {
                    if (showLoading) view.showLoading();
                })
                .doFinally(view::onRequestFinish)
                .compose(view.<T>bindToLifecycle());
    }
}
