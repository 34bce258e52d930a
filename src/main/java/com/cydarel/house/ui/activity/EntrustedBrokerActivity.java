/*
 * Lists the agents returned by a "myAgentList" request and lets the user reach each one. loadData
 * sends the request through RetrofitClient and feeds the returned list into the adapter. Each row
 * shows avatar, real name and company. The chat icon opens ChatActivity, or LoginActivity when the
 * user is not logged in. The phone icon opens a dialog that can start a call. Tapping a row opens
 * BrokerDetailsActivity with that agent's bean. The row click listener and the response handler
 * both work on the same AgentInfoBean list held by the adapter.
 */
package com.cydarel.house.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.cydarel.house.huanxin.help.DemoModel;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.ImageUtil;
import com.cydarel.house.widget.PhoneDialog;
import com.hyphenate.easeui.domain.EaseUser;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.SPUtil;

import java.util.HashMap;

public class EntrustedBrokerActivity extends RefreshActivity {

    /**
     * The field is declared without a type argument, so code outside the adapter casts items back
     * to AgentInfoBean.
     */
    private SelectedAdapter itemAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.custom_layout;
    }

    @Override
    protected void initialize() {
        initRefreshLayout();
        initRecyclerView();
        itemAdapter = new SelectedAdapter<AgentInfoBean>(R.layout.item_broker) {
            @Override
            public void onBindVH(BaseRVHolder holder, final AgentInfoBean data, int position) {
                ImageUtil.loadHeader(holder.getView(R.id.iv_head), data.getAvatar());
                holder.setText(R.id.tv_realname, data.getReal_name());
                holder.setText(R.id.tv_company, data.getCompany_name());
                // Listeners are set again on every bind, so a recycled row always acts on the
                // agent it currently shows. This is why data is final.
                holder.getView(R.id.iv_online).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SPUtil.isLogin()){
                            // The agent is stored as a contact through DemoModel, keyed by talk id
                            // with the real name and avatar. ChatActivity then opens with that
                            // same talk id as "userId".
                            EaseUser user = new EaseUser(data.getTalk_id());
                            user.setNickname(data.getReal_name());
                            user.setAvatar(data.getAvatar());
                            new DemoModel(getActivity()).saveContact(user);
                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            intent.putExtra("userId", data.getTalk_id());
                            intent.putExtra("name",data.getReal_name());
                            startActivity(intent);
                        }else {
                            ActivityUtils.JumpTo(getActivity(), LoginActivity.class);
                        }

                    }
                });
                holder.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog shows the agent's mobile number, and only its phone button
                        // starts a call.
                        new PhoneDialog().Builder(getContext()).setContent(data.getMobile()).
                                setPhoneOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        // The URI is "tel:" plus the raw mobile string. For
                                        // example, a mobile of "5550100" becomes "tel:5550100".
                                        Uri uri = Uri.parse("tel:" + data.getMobile());
                                        intent.setData(uri);
                                        // Starting the call goes through ActivityUtils.startCall
                                        // with this activity, rather than calling startActivity
                                        // directly.
                                        ActivityUtils.startCall(EntrustedBrokerActivity.this, intent);
                                    }
                                }).setCancleOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                    }
                });
            }
        };

        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast because the adapter field has no type argument. If it is null,
                // the detail screen still opens, but without an "agent_info" extra.
                AgentInfoBean agent_info_bean = (AgentInfoBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                if (agent_info_bean != null) {
                    bundle.putSerializable("agent_info", agent_info_bean);
                }
                ActivityUtils.JumpTo(getActivity(), BrokerDetailsActivity.class, bundle);
            }
        });
        mRecyclerView.setAdapter(itemAdapter);
        addItemDecoration();
    }

    @Override
    public void loadData() {
        HashMap<String, String> map = new HashMap<>();
        // The "service" and "method" keys together select the agent-list call on the server.
        map.put("service", "user_user");
        map.put("method", "myAgentList");
        RetrofitClient.getTestService().getAgentList(map)
                .compose(new GankNetworkTransformer<>(this, true))
                .subscribe(new RxCallback<BrokerBean>() {
                    @Override
                    public void onSuccess(BrokerBean bean) {
                        // The ret list from the response goes to the inherited setLoadData, which
                        // puts it into itemAdapter.
                        setLoadData(itemAdapter, bean.getRet());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base RxCallback handling runs on failure, and the list is left
                        // as it was.
                        super.onError(e);
                    }
                });
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("委托经纪人");
    }
}
