/*
 * Lists the agents the user has collected as a paged, refreshable list, with shortcuts to chat
 * with, call or open each agent. initEventAndData builds the adapter, whose rows wire their own
 * chat and phone buttons, then adds the row click and the divider. lazyLoad asks
 * MyCollectPresenter for the current page, and the result returns through
 * getBrokerCollectListSucess into setLoadMore. Chat needs a login; otherwise LoginActivity opens
 * instead.
 */
package com.cydarel.house.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydarel.house.R;
import com.cydarel.house.base.RefreshFragment;
import com.cydarel.house.bean.AgentInfoBean;
import com.cydarel.house.huanxin.help.DemoModel;
import com.cydarel.house.ui.activity.BrokerDetailsActivity;
import com.cydarel.house.ui.activity.ChatActivity;
import com.cydarel.house.ui.activity.LoginActivity;
import com.cydarel.house.ui.iview.ICollectBrokersView;
import com.cydarel.house.ui.presenter.MyCollectPresenter;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.ImageUtil;
import com.cydarel.house.widget.PhoneDialog;
import com.hyphenate.easeui.domain.EaseUser;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.utils.SPUtil;
import com.softgarden.baselibrary.widget.SpaceItemDecoration;

import java.util.List;

public class CollectBrokersFragment extends RefreshFragment<MyCollectPresenter> implements ICollectBrokersView {

    private SelectedAdapter<AgentInfoBean> mAdapter;

    public static CollectBrokersFragment newInstance() {
        CollectBrokersFragment fragment = new CollectBrokersFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_list;
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        initRecyclerView();
        mAdapter = new SelectedAdapter<AgentInfoBean>(R.layout.item_broker) {
            @Override
            public void onBindVH(BaseRVHolder holder, AgentInfoBean data, int p) {
                ImageUtil.loadHeader(holder.getView(R.id.iv_head), data.getAvatar());
                holder.setText(R.id.tv_realname, data.getReal_name());
                holder.setText(R.id.tv_company, data.getCompany_name());
                // Listeners are set on every bind, replacing those from a recycled row, so each
                // button acts on the agent now bound to it.
                holder.getView(R.id.iv_online).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a logged-in user can chat; the agent's talk_id serves as the chat
                        // user id.
                        if (SPUtil.isLogin()) {
                            String talk_id = data.getTalk_id();
                            // The agent is saved as a local contact with nickname and avatar
                            // through DemoModel before ChatActivity starts, and the chat then
                            // receives the same talk_id as userId plus the display name.
                            EaseUser user = new EaseUser(talk_id);
                            user.setNickname(data.getReal_name());
                            user.setAvatar(data.getAvatar());
                            new DemoModel(getActivity()).saveContact(user);
                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            intent.putExtra("userId", data.getTalk_id());
                            intent.putExtra("name", data.getReal_name());
                            startActivity(intent);
                        } else {
                            ActivityUtils.JumpTo(getActivity(), LoginActivity.class);
                        }
                    }
                });
                holder.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog shows the agent's mobile number; its phone button starts the
                        // call, and its cancel button adds no action of its own.
                        new PhoneDialog().Builder(getContext())
                                .setContent(data.getMobile())
                                .setPhoneOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // ACTION_CALL places the call without going through the
                                        // dialer and needs CALL_PHONE granted, which startCall
                                        // asks for first.
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        // The number goes into the tel: URI exactly as stored,
                                        // with no formatting.
                                        Uri data_Uri = Uri.parse("tel:" + data.getMobile());
                                        intent.setData(data_Uri);
                                        ActivityUtils.startCall(getActivity(), intent);
                                    }
                                }).setCancleOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show();

                    }
                });
            }

            @Override
            public void setOnItemClick(View v, int position) {
                super.setOnItemClick(v, position);
            }

        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped agent travels as the serializable extra agent_info, the key the
                // broker listing fragments read from their host activity's intent; a null item
                // still opens the details screen, with an empty bundle.
                AgentInfoBean item = (AgentInfoBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                if (item != null) {
                    bundle.putSerializable("agent_info", item);
                }
                ActivityUtils.JumpTo(CollectBrokersFragment.this.getActivity(), BrokerDetailsActivity.class, bundle);
            }

        });
        // A divider of size 1 in the item_line colour separates rows and is added before the
        // adapter is attached.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getContext());
        itemDecoration.setSpace(1);
        itemDecoration.setSpaceColor(getResources().getColor(R.color.item_line));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoad() {
        // Page number and page size go to the presenter as strings; page 2 with a size of 10
        // becomes "2" and "10".
        getPresenter().myBrokerCollect(this, "user_agentCollect", "myCollect", mPage + "", PAGE_COUNT + "");
    }

    @Override
    public void getBrokerCollectListSucess(List<AgentInfoBean> datas) {
        // The fetched page is passed with the adapter to RefreshFragment's setLoadMore.
        setLoadMore(mAdapter, datas);
    }
}
