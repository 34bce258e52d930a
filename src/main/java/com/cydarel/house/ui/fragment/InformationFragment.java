/*
 * Shows a paged list of information items. initEventAndData prepares the refresh layout, list and
 * adapter; lazyLoad asks InformationPresenter for page mPage of PAGE_COUNT items, both inherited
 * from the base class. The presenter hands the result back through setInfoList, which passes it
 * with the adapter to the base class's setLoadMore.
 */
package com.cydarel.house.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydarel.house.R;
import com.cydarel.house.adapter.MultiDelegateAdapter;
import com.cydarel.house.base.RefreshFragment;
import com.cydarel.house.bean.InforBean;
import com.cydarel.house.ui.iview.IInformationView;
import com.cydarel.house.ui.presenter.InformationPresenter;
import com.cydarel.house.ui.webView.InformationWebViewActivity;
import com.cydarel.house.utils.ActivityUtils;

import java.util.List;

/**
 * 资讯页：服务器的资讯列表，下拉刷新、上拉加载下一页；点一条打开它的详情。
 */
public class InformationFragment extends RefreshFragment<InformationPresenter> implements IInformationView {
    private MultiDelegateAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initEventAndData() {
        // The base class sets up the refresh layout and mRecyclerView first, because the adapter
        // is attached to mRecyclerView at the end of this method.
        initRefreshLayout();
        initRecyclerView();
        addItemDecoration(R.color.item_line);
        mAdapter = new MultiDelegateAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter's data only comes from setInfoList, which
                // supplies InforBean.RetBean items.
                InforBean.RetBean item = (InforBean.RetBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                bundle.putString("title", item.getTitle());
                ActivityUtils.JumpTo(getActivity(), InformationWebViewActivity.class, bundle);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoad() {
        getPresenter().getInfoList(this, mPage, PAGE_COUNT);
    }

    @Override
    public void setInfoList(List<InforBean.RetBean> retBeanList) {
        setLoadMore(mAdapter, retBeanList);
    }
}
