/*
 * Shows a paged list of the houses the user has reserved, for one tab position. initEventAndData
 * reads the agent from the host activity's intent, sets up refresh and list views, and builds an
 * adapter whose price columns depend on getPosition(). lazyLoad asks MyYuYuePresenter for one page
 * of the reservation list, using type position + 1. The presenter returns results through
 * setSearchYuYueSucess, which hands them to the base class's paging together with the adapter.
 * Tapping a row opens HouseDetailsActivity with that row's goods id and ptype.
 */
package com.cydarel.house.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydarel.house.R;
import com.cydarel.house.base.RefreshFragment;
import com.cydarel.house.bean.AgentInfoBean;
import com.cydarel.house.bean.SearchHouseBean;
import com.cydarel.house.ui.activity.HouseDetailsActivity;
import com.cydarel.house.ui.iview.IYuYueView;
import com.cydarel.house.ui.presenter.MyYuYuePresenter;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.utils.NumUtils;
import com.softgarden.baselibrary.widget.SpaceItemDecoration;

import java.util.List;

/**
 * 预约房源列表
 */
public class YuYueHouseFragment extends RefreshFragment<MyYuYuePresenter> implements IYuYueView {

    private AgentInfoBean agent_info;
    private SelectedAdapter<SearchHouseBean.RetBean> itemAdapter;
    String publish_id;
    String agent_id;

    public static YuYueHouseFragment newInstance(AgentInfoBean agent_info) {
        Bundle bundle = new Bundle();
        YuYueHouseFragment fragment = new YuYueHouseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        // The agent comes from the host activity's intent extra "agent_info". When that extra is
        // absent, publish_id and agent_id stay null.
        agent_info = (AgentInfoBean) getBaseActivity().getIntent().getSerializableExtra("agent_info");
        if (agent_info != null) {
            publish_id = agent_info.getId() + "";
            agent_id = agent_info.getId() + "";
        }

        // Both calls run before mRecyclerView receives its decoration and adapter below.
        initRefreshLayout();
        initRecyclerView();
        itemAdapter = new SelectedAdapter<SearchHouseBean.RetBean>(R.layout.house_main) {
            @Override
            public void onBindVH(BaseRVHolder holder, SearchHouseBean.RetBean item, int position) {
                int ptype = item.getPtype();
                int status = item.getStatus();
                // Only rows with ptype 1 are filled in; for any other ptype the row's views are
                // left as they were.
                if (ptype == 1) {
                    ImageUtil.load(holder.getView(R.id.iv_image), item.getImg_url());
                    holder.setText(R.id.tv_title, item.getTitle());
                    holder.setText(R.id.tv_houseType, item.getSource_type_name());
                    holder.setText(R.id.tv_Type,
                            NumUtils.toChineseLower(Integer.valueOf(item.getSection())) + "居室");
                    holder.setText(R.id.tv_acreage, item.getSize() + "㎡");
                    // price layout depends on the fragment's tab position
                    if (YuYueHouseFragment.this.getPosition() == 0) {
                        // Tab 0: the large price slot shows unit_price with "/㎡", and the
                        // secondary line shows total_price with "/套". For example, unit 12000 and
                        // total 960000 display as "12000" "/㎡" and "960000/套".
                        holder.setText(R.id.tv_totalPrice, item.getUnit_price() + "");
                        holder.setText(R.id.tv_unit, "/㎡");
                        holder.setVisible(R.id.tv_unitPrice, true);
                        holder.setText(R.id.tv_unitPrice, item.getTotal_price() + "/套");
                    } else if (YuYueHouseFragment.this.getPosition() == 1) {
                        // Tab 1 swaps the two: total_price is the large figure with "/套", and
                        // unit_price is the secondary figure with "/㎡".
                        holder.setText(R.id.tv_totalPrice, item.getTotal_price());
                        holder.setText(R.id.tv_unit, "/套");
                        holder.setVisible(R.id.tv_unitPrice, true);

                        holder.setText(R.id.tv_unitPrice, item.getUnit_price() + "/㎡");
                    } else if (YuYueHouseFragment.this.getPosition() == 2) {
                        // Tab 2: unit_price is shown as a monthly figure with "/月", and both the
                        // rent unit label and the secondary price line are hidden. A position
                        // outside 0 to 2 leaves the price views untouched.
                        holder.setText(R.id.tv_totalPrice, item.getUnit_price());
                        holder.setText(R.id.tv_unit, "/月");
                        holder.setVisible(R.id.tv_rent_unit, false);
                        holder.setVisible(R.id.tv_unitPrice, false);
                    }
                    // Status 1 hides the iv_invaild marker and any other status shows it, so a
                    // reused row always gets the marker set for its current item.
                    if (status == 1) {
                        holder.setVisible(R.id.iv_invaild, false);
                    } else {
                        holder.setVisible(R.id.iv_invaild, true);
                    }
                }
            }
        };
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getContext());
        spaceItemDecoration.setSpace(1);
        spaceItemDecoration.setSpaceColor(getResources().getColor(R.color.item_line));
        mRecyclerView.addItemDecoration(spaceItemDecoration);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the item from the adapter's current data at the clicked position, so the
                // bundle carries that row's goods_id and ptype under these keys to
                // HouseDetailsActivity.
                int goods_id = ((SearchHouseBean.RetBean) adapter.getData().get(position)).getGoods_id();
                int ptype = ((SearchHouseBean.RetBean) adapter.getData().get(position)).getPtype();
                bundle.putInt("goods_id", goods_id);
                bundle.putInt("ptype", ptype);
                ActivityUtils.JumpTo(getActivity(), HouseDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        getPresenter().myReserveList(YuYueHouseFragment.this,
                "goods_goodsReserve",
                "myReserveList",
                (getPosition() + 1) + "",
                mPage,
                PAGE_COUNT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_list;
    }

    @Override
    public void setSearchYuYueSucess(List<SearchHouseBean.RetBean> retBeanList) {
        // Hands the received page and the adapter to the base class's setLoadMore. Within this
        // fragment, this is the only place the adapter receives data.
        setLoadMore(itemAdapter, retBeanList);
    }
}
