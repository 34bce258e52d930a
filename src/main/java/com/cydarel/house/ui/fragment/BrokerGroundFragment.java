/*
 * Shows the land listings of one agent as a paged, refreshable list. initEventAndData reads the
 * agent from the host activity's intent and builds the row adapter and click handling. lazyLoad
 * then asks BrokerGroundPresenter for the current page, which the presenter reports back through
 * setSearchGroundSucess to setLoadMore. Tapping a row opens HouseDetailsActivity for that listing.
 */
package com.cydarel.house.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.cydarel.house.R;
import com.cydarel.house.base.RefreshFragment;
import com.cydarel.house.bean.AgentInfoBean;
import com.cydarel.house.bean.SearchGroundBean;
import com.cydarel.house.ui.activity.HouseDetailsActivity;
import com.cydarel.house.ui.iview.IBrokerGroundView;
import com.cydarel.house.ui.presenter.BrokerGroundPresenter;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.widget.SpaceItemDecoration;

import java.util.List;

public class BrokerGroundFragment extends RefreshFragment<BrokerGroundPresenter> implements IBrokerGroundView {


    private SelectedAdapter<SearchGroundBean.RetBean> itemAdapter;
    private CustomPopWindow mCustomPopWindow;
    private AgentInfoBean agent_info;
    /**
     * Both ids hold the agent's id as text; they stay null when the intent carries no agent_info
     * and are then sent to the presenter as null.
     */
    String publish_uid;
    String agent_id;

    public static BrokerGroundFragment newInstance(AgentInfoBean agent_info) {
        Bundle args = new Bundle();
        BrokerGroundFragment fragment = new BrokerGroundFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_list;
    }

    @Override
    protected void initEventAndData() {
        // The agent is read from the host activity's intent extra agent_info; an agent id of 42
        // becomes "42" for both ids.
        agent_info = (AgentInfoBean) getBaseActivity().getIntent().getSerializableExtra("agent_info");
        if (agent_info != null) {
            publish_uid = "" + agent_info.getId();
            agent_id = "" + agent_info.getId();
        }
        initRefreshLayout();
        initRecyclerView();
        itemAdapter = new SelectedAdapter<SearchGroundBean.RetBean>(R.layout.ground_main) {

            @Override
            public void onBindVH(BaseRVHolder holder, SearchGroundBean.RetBean data, int p) {
                // Only rows with ptype 2 are filled in; rows with any other ptype get no values
                // set here.
                int ptype = data.getPtype();
                int status = data.getStatus();
                if (ptype==2){
                    // The invalid badge is hidden only for status 1; any other status shows it.
                    if (status == 1) {
                        holder.setVisible(R.id.iv_ground_invaild, false);
                    } else {
                        holder.setVisible(R.id.iv_ground_invaild, true);
                    }
                    ImageUtil.load(holder.getView(R.id.iv_ground_image), data.getImg_url());
                    holder.setText(R.id.tv_ground_title, data.getTitle());
                    holder.setText(R.id.tv_ground_name,data.getType_name());
                    holder.setText(R.id.tv_ground_property,data.getProperty_name());
                    holder.setText(R.id.tv_ground_acreage,data.getSize()+"㎡");
                    holder.setText(R.id.tv_ground_Price,data.getPrice()+"");
                    // Type picks the price unit: 1 is per square metre, 2 is per square metre per
                    // month; other types leave tv_ground_unit untouched.
                    if (data.getType()==1){
                        holder.setText(R.id.tv_ground_unit,"/㎡");
                    }else if (data.getType()==2){
                        holder.setText(R.id.tv_ground_unit,"/㎡(月)");
                    }
                }
            }
        };
        // A divider of size 1 in the item_line colour separates rows.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getContext());
        itemDecoration.setSpace(1);
        itemDecoration.setSpaceColor(getResources().getColor(R.color.item_line));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // goods_id and ptype go to HouseDetailsActivity in the bundle, so the detail
                // screen gets both the listing and its kind.
                SearchGroundBean.RetBean item = (SearchGroundBean.RetBean) adapter.getData().get(position);
                int goods_id = item.getGoods_id();
                int ptype = item.getPtype();
                bundle.putInt("goods_id",goods_id);
                bundle.putInt("ptype",ptype);
                ActivityUtils.JumpTo(BrokerGroundFragment.this.getActivity(), HouseDetailsActivity.class,bundle);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Sends the agent ids with the current page mPage and the PAGE_COUNT page size, both
        // inherited from RefreshFragment.
        getPresenter().searchGound(this, "goods_landGoods", "search",
                publish_uid, agent_id, mPage, PAGE_COUNT);
    }



    @Override
    public void setSearchGroundSucess(List<SearchGroundBean.RetBean> datas) {
        setLoadMore(itemAdapter,datas);
    }
}
