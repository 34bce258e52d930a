package com.softgarden.baselibrary.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen: sets the layout, binds its views, creates the presenter named by the type argument
 * and then calls initialize().
 */
public abstract class BaseActivity<P extends IBasePresenter> extends RxAppCompatActivity implements IBaseDisplay {
    protected final String TAG = getClass().getSimpleName();
    private P presenter;
    private Unbinder unbinder;
    private ProgressDialog loading;
    /** The saved state handed to onCreate, for views that keep their own (the map). */
    protected Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = savedInstanceState;
        initContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        presenter = BasePresenter.create(this);
        initialize();
    }

    /**
     * Sets the screen's layout; subclasses that wrap it (a toolbar above) override this.
     */
    protected void initContentView(@LayoutRes int layoutId) {
        setContentView(layoutId);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initialize();

    public P getPresenter() {
        return presenter;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        if (isFinishing()) return;
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
            loading.setCancelable(true);
        }
        loading.show();
    }

    @Override
    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public void onRequestFinish() {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (presenter != null) presenter.detachView();
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
