/*
 * Lists agents fetched from the server in a single-choice list and returns the chosen one to the
 * caller. loadData requests the current page and hands the result to setLoadMore. The toolbar's
 * done text reads the selected row from datas and finishes with result code 100. Load-more is
 * turned off on the refresh layout.
 */
package com.cydarel.house.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydarel.house.R;
import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.base.RefreshActivity;
import com.cydarel.house.bean.AgentInfoBean;
import com.cydarel.house.bean.BrokerBean;
import com.cydarel.house.utils.ImageUtil;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrokersActivity extends RefreshActivity {
    /**
     * Rows from the latest response, null until the first success. The done handler indexes it
     * with the adapter's selected position, so it must hold the same list the adapter shows.
     */
    private List<AgentInfoBean> datas;
    private SelectedAdapter<AgentInfoBean> mAdapter;

    @Override
    protected void initialize() {
        initRefreshLayout();
        initRecyclerView();

        mAdapter = new SelectedAdapter<AgentInfoBean>(R.layout.item_brokers_choose) {
            @Override
            public void onBindVH(BaseRVHolder holder, AgentInfoBean agentInfoBean, int i) {
                holder.setText(R.id.tv_Name, agentInfoBean.getReal_name());
                holder.setText(R.id.tv_company, agentInfoBean.getCompany_name());
                ImageUtil.loadHeader(holder.getView(R.id.iv_head), agentInfoBean.getAvatar());

                // The row's selected state, managed by the adapter, is copied onto iv_imge so its
                // selected drawable marks the chosen agent.
                if (holder.itemView.isSelected()) {
                    holder.getView(R.id.iv_imge).setSelected(true);
                } else {
                    holder.getView(R.id.iv_imge).setSelected(false);
                }
            }

            @Override
            public void setOnItemClick(View v, int position) {
                super.setOnItemClick(v, position);
            }
        };
        mAdapter.setSelectMode(true, false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {


            }
        });


        mRefreshLayout.setEnableLoadMore(false);

        // datas is still null here, so rows appear only after loadData succeeds.
        mAdapter.setNewData(datas);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new ColorDividerDecoration(1, Color.parseColor("#ffffff"), 1, 1));
    }

    @Override
    public void loadData() {
        Map<String, String> params = new HashMap<>();

        params.put("service", "user_user");
        params.put("method", "getAgentList");
        // Page number is sent as a string, alongside fixed service and method names.
        params.put("page", mPage + "");
        RetrofitClient.getTestService().getAgentList(params)
                .compose(new GankNetworkTransformer<BrokerBean>(this, true))
                .subscribe(new RxCallback<BrokerBean>() {
                    @Override
                    public void onSuccess(BrokerBean brokerBean) {
                        // Each response replaces datas, so the selected index is read against the
                        // most recent list.
                        datas = brokerBean.getRet();
                        setLoadMore(mAdapter, datas);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.custom_layout;
    }



    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder
                .setTitle("选择经纪人")


                .addRightText("完成", getResources().getColor(R.color.text_color_yellow), 14f, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int selectedIndex = mAdapter.getSelectedIndex();
                        // There is nothing to hand back until the list holds the chosen row.
                        if (datas == null || selectedIndex < 0 || selectedIndex >= datas.size()) return;
                        int id = datas.get(selectedIndex).getId();
                        Intent intent = new Intent();
                        intent.putExtra("index", id);
                        intent.putExtra("name", datas.get(selectedIndex).getReal_name());
                        // Result code 100 carries the agent's id under "index" and its real name
                        // under "name".
                        setResult(100, intent);
                        finish();
                    }
                });

    }
}
