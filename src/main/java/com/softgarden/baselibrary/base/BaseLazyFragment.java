package com.softgarden.baselibrary.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates and binds its layout, creates its presenter, calls initEventAndData()
 * once the view exists, lazyLoad() the first time it is visible and onUserVisible() when it
 * becomes visible again: shown again, or resumed after its screen was left for another.
 */
public abstract class BaseLazyFragment<P extends IBasePresenter> extends RxFragment implements IBaseDisplay {
    private static final String ARG_POSITION = "baselibrary.position";
    protected final String TAG = getClass().getSimpleName();
    private P presenter;
    private Unbinder unbinder;
    private boolean viewReady;
    private boolean loaded;
    private boolean wasVisible;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        presenter = BasePresenter.create(this);
        viewReady = true;
        initEventAndData();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        wasVisible = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisible();
    }

    private void checkVisible() {
        boolean visible = viewReady && isResumed() && getUserVisibleHint() && !isHidden();
        if (visible && !wasVisible) {
            if (!loaded) {
                loaded = true;
                lazyLoad();
            } else {
                onUserVisible();
            }
        }
        wasVisible = visible;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    protected abstract void lazyLoad();

    protected void onUserVisible() {
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * The screen this fragment is shown in.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * This page's index in its FragmentBasePagerAdapter; 0 outside a pager.
     */
    public int getPosition() {
        Bundle args = getArguments();
        return args == null ? 0 : args.getInt(ARG_POSITION);
    }

    /**
     * Set by FragmentBasePagerAdapter before the page is added; kept in the arguments, so it
     * survives the page being recreated.
     */
    void setPosition(int position) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        args.putInt(ARG_POSITION, position);
    }

    @Override
    public void showLoading() {
        if (getActivity() instanceof IBaseDisplay) ((IBaseDisplay) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof IBaseDisplay) ((IBaseDisplay) getActivity()).hideLoading();
    }

    @Override
    public void onRequestFinish() {
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        wasVisible = false;
        loaded = false;
        if (presenter != null) presenter.detachView();
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
        super.onDestroyView();
    }
}
