/*
 * Lists system messages in a refreshable list. initialize sets up the base class's refresh layout
 * and RecyclerView before attaching an adapter, and loadData fetches the messages and hands them
 * to setLoadData.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydarel.house.R;
import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.base.RefreshActivity;
import com.cydarel.house.bean.SystemMsgBean;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.network.RxCallback;

import java.util.List;

public class SystemMsgActivity extends RefreshActivity {

    private SelectedAdapter<SystemMsgBean.RetBean> selectedAdapter;

    @Override
    protected void initialize() {
        initRefreshLayout();
        initRecyclerView();
        // Each row shows the message's creation time in the title slot and its text in the content
        // slot.
        selectedAdapter = new SelectedAdapter<SystemMsgBean.RetBean>(R.layout.item_system_msg) {
            @Override
            public void onBindVH(BaseRVHolder holder, SystemMsgBean.RetBean data, int p) {
                holder.setText(R.id.tv_title, data.getCreate_at());
                holder.setText(R.id.tv_content, data.getContent());
            }
        };
        mRecyclerView.setAdapter(selectedAdapter);
    }

    @Override
    public void loadData() {
        // The response passes through GankNetworkTransformer, built with this activity and true,
        // before RxCallback sees it; no page number is sent, and the result goes to setLoadData
        // rather than setLoadMore.
        RetrofitClient.getTestService().getSystemMessageList("common_message", "getSystemMessageList")
                .compose(new GankNetworkTransformer<>(this, true))
                .subscribe(new RxCallback<SystemMsgBean>() {
                    @Override
                    public void onSuccess(SystemMsgBean data) {
                        List<SystemMsgBean.RetBean> list = data.getRet();
                        setLoadData(selectedAdapter, list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to RxCallback's default handling.
                        super.onError(e);
                    }
                });
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // The toolbar title reads "System messages".
        return builder.setTitle("系统消息");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.system_layout;
    }
}
