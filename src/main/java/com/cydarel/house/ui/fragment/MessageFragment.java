/*
 * Lists chat conversations with contact name, avatar and last message text, beside a fixed
 * system-message entry. initEventAndData builds the adapter, click handlers and list once.
 * showConversations then refills the adapter from the chat client's conversation map. It runs from
 * lazyLoad, onUserVisible and onResume, so the list follows changes made elsewhere. Tapping a row
 * starts ChatActivity with the conversation id and display name.
 */
package com.cydarel.house.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydarel.house.R;
import com.cydarel.house.huanxin.help.DemoModel;
import com.cydarel.house.ui.activity.ChatActivity;
import com.cydarel.house.ui.activity.SystemMsgActivity;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.ImageUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首页“消息”标签：系统消息入口和聊天会话列表（最近的在前），点会话进入聊天。
 */
public class MessageFragment extends BaseLazyFragment {
    private BaseRVAdapter<EMConversation> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initEventAndData() {
        // Contact lookups for both binding and clicks go through this one DemoModel, which the
        // anonymous classes below capture.
        DemoModel contacts = new DemoModel(getActivity());
        adapter = new BaseRVAdapter<EMConversation>(R.layout.item_conversation) {
            @Override
            public void onBindVH(BaseRVHolder holder, EMConversation data, int position) {
                // The conversation id is the contact key. user is null when no contact is stored
                // for that id, and both the name and the avatar handle that case.
                EaseUser user = contacts.getContact(data.conversationId());
                holder.setText(R.id.tv_name, name(user, data.conversationId()));
                ImageUtil.loadHeader(holder.getView(R.id.iv_head), user == null ? null : user.getAvatar());
                List<EMMessage> messages = data.getAllMessages();
                // A conversation with no messages shows empty text instead of failing on get(size
                // - 1).
                holder.setText(R.id.tv_content, messages.isEmpty() ? "" : messages.get(messages.size() - 1).getText());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The row is read from the adapter field rather than the callback's parameter a;
                // both refer to the same adapter.
                String id = adapter.getData().get(position).conversationId();
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("userId", id);
                // The name extra uses the same fallback as the row, so the chat screen gets the
                // text that was shown in the list.
                intent.putExtra("name", name(contacts.getContact(id), id));
                startActivity(intent);
            }
        });
        // The adapter shows this view when setNewData receives an empty list.
        adapter.setEmptyView(View.inflate(getActivity(), R.layout.layout_empty, null));
        // This needs the fragment's view to exist; getView() returns null before the view is
        // created or after it is destroyed.
        RecyclerView list = getView().findViewById(R.id.rv_conversation);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        getView().findViewById(R.id.ll_system_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.JumpTo(getActivity(), SystemMsgActivity.class);
            }
        });
    }

    /**
     * Returns the conversation id when there is no contact or the contact has no nickname; for
     * example, a conversation with an unknown user is titled by its id.
     */
    private static String name(EaseUser user, String id) {
        return user == null || user.getNickname() == null ? id : user.getNickname();
    }

    @Override
    protected void lazyLoad() {
        showConversations();
    }

    @Override
    protected void onUserVisible() {
        showConversations();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从聊天页返回时会话已变化
        showConversations();
    }

    /**
     * This needs the adapter created in initEventAndData. The map's values are copied into a new
     * list so that reversing it leaves the client's map untouched. The shown order is the map's
     * iteration order reversed, and it replaces the adapter's data in one call.
     */
    private void showConversations() {
        List<EMConversation> list = new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values());
        Collections.reverse(list);
        adapter.setNewData(list);
    }
}
