/*
 * Base fragment for paged lists shown in a SmartRefreshLayout around a RecyclerView.
 * Pull-to-refresh resets mPage to PageStart and calls lazyLoad. Pulling up for more, or the
 * adapter's load-more callback, increments mPage and calls lazyLoad. Subclasses pass each fetched
 * page to setLoadData or setLoadMore. setLoadMore replaces the adapter's data on the start page
 * and appends it on later pages, and handleLoadMore decides from the page size whether the adapter
 * may ask for more. Every delivery path, and onRequestFinish, closes the refresh and load-more
 * animations.
 */
package com.cydarel.house.base;

import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydarel.house.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.List;

public abstract class RefreshFragment<P extends IBasePresenter> extends BaseLazyFragment<P> implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Expected page size; handleLoadMore treats any shorter result as the last page.
     */
    public int PAGE_COUNT = 10;
    /**
     * Page number that onRefresh resets to; setLoadMore replaces rather than appends while mPage
     * equals it.
     */
    protected int PageStart = 1;
    /**
     * Current page, kept in step by onRefresh and onLoadMoreRequested before each lazyLoad.
     */
    protected int mPage = 1;
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    private boolean enableEmptyView = true;//默认显示数据为空的提示
    /**
     * Stored by the three- and four-argument loaders and reused by the two-argument overloads.
     */
    protected int emptyType;

    /**
     * 初始化RefreshLayout
     */
    protected void initRefreshLayout() {
        // Needs the fragment's view to exist already; layouts without this id skip the whole setup
        // and leave mRefreshLayout null.
        mRefreshLayout = getView().findViewById(R.id.mRefreshLayout);
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(true);//启用刷新
            mRefreshLayout.setEnableLoadMore(true);//启用加载
            mRefreshLayout.setEnableAutoLoadMore(false);//禁用自动加载
            mRefreshLayout.setDisableContentWhenLoading(true);//在加载的时候禁止操作内容视图
            mRefreshLayout.setDisableContentWhenRefresh(true);//在刷新的时候禁止操作内容视图
            // Routes both gestures into the same methods the adapter uses, so page bookkeeping
            // lives in one place.
            mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    RefreshFragment.this.onLoadMoreRequested();
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    RefreshFragment.this.onRefresh();
                }
            });
        }
    }

    /**
     * 设置每页条数
     */
    public void setPageCount(int pageCount) {
        PAGE_COUNT = pageCount;
    }

    /**
     * 设置起始页码
     */
    public void setPageStart(int pageStart) {
        PageStart = pageStart;
    }

    /**
     * 启用或禁用下拉刷新
     */
    public void setEnableRefresh(boolean enabled) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(enabled);
        }
    }

    /**
     * 初始化RecyclerView
     */
    protected void initRecyclerView() {
        // Unlike the refresh layout, this has no null guard: the layout must contain mRecyclerView
        // and its animator must be a SimpleItemAnimator. Turning off change animations stops items
        // flashing when they are updated.
        mRecyclerView = getView().findViewById(R.id.mRecyclerView);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 增加item 分割线   颜色值
     */
    protected void addItemDecoration(@ColorRes int color) {
        if (mRecyclerView != null) {
            // Each call adds another decoration, so calling this twice draws stacked dividers.
            mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(getActivity(), color)));
        }
    }

    /**
     * 增加item 分割线   颜色值、宽度（dp）
     */
    protected void addItemDecoration(@ColorRes int color, int heightDp) {
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(getActivity(), color), DisplayUtil.dip2px(getActivity(), heightDp)));
        }
    }

    /**
     * 默认增加item 分割线   颜色：CCCCCC
     */
    protected void addItemDecoration() {
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(new ColorDividerDecoration(Color.parseColor("#CCCCCC")));
        }
    }

    /**
     * 初始刷新  自动刷新  携带刷新动画
     */
    public void autoRefresh() {
        if (mRefreshLayout != null) {
            // A zero-delay auto refresh fires the listener's onRefresh, which resets mPage and
            // reloads.
            mRefreshLayout.autoRefresh(0);
        }
    }

    /**
     * 刷新完成    关闭刷新动画   外部调用
     */
    public void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(0);
            // Load more is finished as well, so one call closes whichever animation is running.
            mRefreshLayout.finishLoadMore(0);
        }
    }


    /**
     * 是否默认的空布局，当数据为空时显示
     */
    public void setEnableEmptyView(boolean enableEmptyView) {
        this.enableEmptyView = enableEmptyView;
    }

    public void setEnableEmptyView(boolean enableEmptyView, int emptyType) {
        this.enableEmptyView = enableEmptyView;
        this.emptyType = emptyType;
    }

    public void setLoadData(BaseQuickAdapter mAdapter, List<?> list) {
        setLoadData(mAdapter, list, emptyType);
    }

    public void setLoadData(BaseQuickAdapter mAdapter, List<?> list, int emptyType) {
        this.mAdapter = mAdapter;
        this.emptyType = emptyType;
        // Keeps headers and footers visible while the empty view is shown.
        mAdapter.setHeaderFooterEmpty(true, true);

        //关闭刷新动画
        finishRefresh();

        // Always replaces the data regardless of mPage, so this suits non-paged lists.
        mAdapter.setNewData(list);

        //显示数据为空布局
        if (EmptyUtil.isEmpty(list)) {
            setEmptyView(mAdapter);
        }
    }

    public void setLoadMore(BaseQuickAdapter mAdapter, List<?> list) {
        setLoadMore(mAdapter, list, emptyType);
    }

    public void setLoadMore(BaseQuickAdapter mAdapter, List<?> list, int emptyType) {
        // Does nothing if initRecyclerView was never called.
        if (mRecyclerView != null)
            setLoadMore(mRecyclerView, mAdapter, list, emptyType);
    }

    public void setLoadMore(RecyclerView mRecyclerView, BaseQuickAdapter mAdapter, List<?> list, int emptyType) {
        this.mAdapter = mAdapter;
        this.emptyType = emptyType;
        mAdapter.setHeaderFooterEmpty(true, true);

        //关闭刷新动画
        finishRefresh();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(0);//加载完成
        }

        // onRefresh resets mPage to PageStart, so a refresh replaces the list.
        if (mPage == PageStart) {
            mAdapter.setNewData(list);
            //显示数据为空布局
            if (EmptyUtil.isEmpty(list)) {
                setEmptyView(mAdapter);
            }
        } else {
            // On later pages a null or empty result leaves the list unchanged. For example, with
            // PageStart 1 and two load-more requests, mPage is 3 and the list is appended.
            if (list != null && !list.isEmpty()) {
                mAdapter.addData(list);
            }
        }

    }

    public void handleLoadMore(RecyclerView mRecyclerView, BaseQuickAdapter mAdapter, List<?> list) {
        // With PAGE_COUNT 10, a page of 7 items ends paging, while a page of 10 keeps it open.
        if (list == null || list.size() < PAGE_COUNT) {
            mAdapter.loadMoreEnd();//没有更多数据
        } else {
            mAdapter.setEnableLoadMore(true);
            // Registers this fragment, so the adapter's bottom-of-list trigger reaches
            // onLoadMoreRequested.
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 显示数据为空
     */
    protected void setEmptyView(BaseQuickAdapter mAdapter) {
        if (enableEmptyView) {
            // Inflates a fresh view each time, so repeated empty results replace the previous
            // empty view.
            View emptyView = View.inflate(getActivity(), R.layout.layout_empty, null);
            mAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onRequestFinish() {
        // Animations are closed after the base class has handled the finished request.
        super.onRequestFinish();
        //关闭刷新动画
        finishRefresh();
    }

    public void onRefresh() {
        mPage = PageStart;//刷新最新数据
        lazyLoad();
    }

    private BaseQuickAdapter mAdapter;

    @Override
    public void onLoadMoreRequested() {//加载更多
        // Incremented before loading, so lazyLoad sees the next page number.
        mPage++;
        lazyLoad();
    }
}
