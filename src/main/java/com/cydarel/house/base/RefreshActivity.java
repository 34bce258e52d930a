/*
 * Pages a list through a SmartRefreshLayout and a RecyclerView. Pull-down resets mPage to 1,
 * pull-up increments it, and both hand off to the subclass's loadData. Results come back through
 * setLoadMore for paged lists or setLoadData for whole lists, and both stop the refresh and
 * load-more animations first. onRequestFinish stops them too, so a request that ends without
 * delivering a list still leaves no spinner running.
 */
package com.cydarel.house.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydarel.house.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.List;

/**
 * A list screen with a title bar, the activity twin of RefreshFragment. loadData() fetches page
 * mPage: it runs once after initialize(), from page 1 again on a pull-down and for the next page
 * on a pull-up. The first page replaces the list, and later pages append to it.
 */
public abstract class RefreshActivity<P extends IBasePresenter> extends ToolbarActivity<P> {
    public int PAGE_COUNT = 10;
    protected int mPage = 1;
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first load runs after super.onCreate returns, with mPage still at 1.
        loadData();
    }

    /**
     * 加载第 mPage 页数据
     */
    public abstract void loadData();

    /**
     * 初始化RefreshLayout
     */
    protected void initRefreshLayout() {
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        // A layout without this view gets no pull gestures, and finishRefresh then does nothing.
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(true);//启用刷新
            mRefreshLayout.setEnableLoadMore(true);//启用加载
            // The next page is fetched only when the user pulls up, not on reaching the list's
            // end.
            mRefreshLayout.setEnableAutoLoadMore(false);//禁用自动加载
            mRefreshLayout.setDisableContentWhenLoading(true);//在加载的时候禁止操作内容视图
            mRefreshLayout.setDisableContentWhenRefresh(true);//在刷新的时候禁止操作内容视图
            mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    mPage = 1;//刷新最新数据
                    loadData();
                }

                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // For example, after pages 1 and 2 have loaded, a pull-up sets mPage to 3
                    // before loadData runs.
                    mPage++;//加载下一页
                    loadData();
                }
            });
        }
    }

    /**
     * 初始化RecyclerView，没有布局管理器时按竖直列表排列
     */
    protected void initRecyclerView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        // A layout manager already set on the view, for example in XML, is kept.
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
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
     * 刷新完成    关闭刷新和加载动画
     */
    public void finishRefresh() {
        if (mRefreshLayout != null) {
            // A delay of 0 closes both animations at once.
            mRefreshLayout.finishRefresh(0);
            mRefreshLayout.finishLoadMore(0);
        }
    }

    /**
     * 整体替换列表数据，不分页
     */
    public void setLoadData(BaseQuickAdapter adapter, List<?> list) {
        finishRefresh();
        adapter.setNewData(list);
        if (EmptyUtil.isEmpty(list)) {
            setEmptyView(adapter);
        }
    }

    /**
     * 分页数据：第一页替换列表，之后的页追加到列表末尾
     */
    public void setLoadMore(BaseQuickAdapter adapter, List<?> list) {
        finishRefresh();
        // Page 1 replaces the list and may show the empty view. A later page that comes back null
        // or empty leaves the list as it is: with mPage 3 and no items, nothing is appended.
        if (mPage == 1) {
            adapter.setNewData(list);
            if (EmptyUtil.isEmpty(list)) {
                setEmptyView(adapter);
            }
        } else if (list != null && !list.isEmpty()) {
            adapter.addData(list);
        }
    }

    /**
     * 显示数据为空
     */
    protected void setEmptyView(BaseQuickAdapter adapter) {
        // The view is inflated with no parent; the adapter attaches it.
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onRequestFinish() {
        super.onRequestFinish();
        //关闭刷新动画
        finishRefresh();
    }
}
