/*
 * Shows one agent's house listings for a single tab, as a paged, refreshable list; the tab index
 * from getPosition decides both the listing kind requested and how prices are shown.
 * initEventAndData reads the agent from the host activity's intent and sets up the adapter and row
 * clicks. lazyLoad asks HouseListPresenter for the current page, which comes back through
 * setSearchHouseSucess to setLoadMore. Tapping a row opens HouseDetailsActivity.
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
import com.cydarel.house.ui.iview.IHouseListView;
import com.cydarel.house.ui.presenter.HouseListPresenter;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.utils.NumUtils;
import com.softgarden.baselibrary.widget.SpaceItemDecoration;

import java.util.List;

public class BrokerHouseFragment extends RefreshFragment<HouseListPresenter> implements IHouseListView {


    private SelectedAdapter<SearchHouseBean.RetBean> itemAdapter;
    private AgentInfoBean agent_info;
    /**
     * Both hold the agent's id as text, or stay null when the intent has no agent_info.
     */
    String publish_uid;
    String agent_id;

    public static BrokerHouseFragment newInstance(AgentInfoBean agent_info) {
        Bundle args = new Bundle();
        BrokerHouseFragment fragment = new BrokerHouseFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_list;
    }

    @Override
    protected void initEventAndData() {
        // The agent comes from the host activity's intent extra agent_info; an id of 7 becomes "7"
        // for both ids.
        agent_info = (AgentInfoBean) getBaseActivity().getIntent().getSerializableExtra("agent_info");
        if (agent_info != null) {
            publish_uid = "" + agent_info.getId();
            agent_id = "" + agent_info.getId();
        }
        initRefreshLayout();
        initRecyclerView();
        itemAdapter = new SelectedAdapter<SearchHouseBean.RetBean>(R.layout.house_main) {

            @Override
            public void onBindVH(BaseRVHolder holder, SearchHouseBean.RetBean data, int p) {
                int ptype = data.getPtype();
                int status = data.getStatus();
                // Only ptype 1 rows are filled in, including the invalid badge.
                if (ptype==1){
                    ImageUtil.load(holder.getView(R.id.iv_image), data.getImg_url());
                    holder.setText(R.id.tv_title, data.getTitle());
                    holder.setText(R.id.tv_houseType,data.getSource_type_name());
                    // The section count becomes a Chinese numeral through NumUtils.toChineseLower
                    // plus the rooms suffix, so section 3 reads as three rooms.
                    holder.setText(R.id.tv_Type, NumUtils.toChineseLower(Integer.valueOf(data.getSection()))+"居室");
                    holder.setText(R.id.tv_acreage,data.getSize()+"㎡");
                    // Tab 0 leads with the unit price per square metre and shows the total per set
                    // underneath.
                    if (BrokerHouseFragment.this.getPosition()==0){
                        holder.setText(R.id.tv_totalPrice,""+data.getUnit_price());
                        holder.setText(R.id.tv_unit,"/㎡");
                        holder.setVisible(R.id.tv_unitPrice,true);
                        holder.setText(R.id.tv_unitPrice,data.getTotal_price()+"/套");
                    }else if (BrokerHouseFragment.this.getPosition()==1){
                        holder.setText(R.id.tv_totalPrice,data.getTotal_price());
                        holder.setText(R.id.tv_unit,"/套");
                        holder.setVisible(R.id.tv_unitPrice,true);
                        holder.setText(R.id.tv_unitPrice,data.getUnit_price()+"/㎡");
                    }else if (BrokerHouseFragment.this.getPosition()==2){
                        holder.setVisible(R.id.tv_unitPrice,false);
                        holder.setText(R.id.tv_totalPrice,data.getUnit_price());
                        holder.setText(R.id.tv_unit,"/月");
                        holder.setVisible(R.id.tv_rent_unit,false);
                    }
                    // Status 1 hides the invalid badge; every other status shows it.
                    if (status == 1) {
                        holder.setVisible(R.id.iv_invaild, false);
                    } else {
                        holder.setVisible(R.id.iv_invaild, true);
                    }

                }

            }

        };
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getContext());
        itemDecoration.setSpace(1);
        itemDecoration.setSpaceColor(getResources().getColor(R.color.item_line));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes goods_id and ptype to the detail screen so it can load the right listing
                // and kind.
                SearchHouseBean.RetBean item = (SearchHouseBean.RetBean) adapter.getData().get(position);
                int goods_id = item.getGoods_id();
                int ptype = item.getPtype();
                bundle.putInt("goods_id",goods_id);
                bundle.putInt("ptype",ptype);
                ActivityUtils.JumpTo(BrokerHouseFragment.this.getActivity(), HouseDetailsActivity.class,bundle);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The tab index is sent one-based as a string, so tab 0 asks for "1" and tab 2 for "3",
        // alongside mPage and PAGE_COUNT.
        getPresenter().search(this, "goods_HouseGoods", "search", publish_uid,
                agent_id, (getPosition() + 1) + "", mPage, PAGE_COUNT);
    }


    @Override
    public void setSearchHouseSucess(List<SearchHouseBean.RetBean> datas) {
        setLoadMore(itemAdapter, datas);
    }

}
