/*
 * Shows one Hyphenate chat conversation with the peer whose id arrives in the userId extra, and
 * sends typed text to that peer. initialize reads the extra, builds the list adapter and the send
 * handler, then fills the list once through showMessages. After each send the whole conversation
 * is reloaded from the chat manager, so the client's stored conversation is the only message
 * state; nothing is kept locally. userId must be set before showMessages or any send runs, since
 * both pass it to the chat manager.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarel.house.R;
import com.cydarel.house.base.ToolbarActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * 与一个用户（经纪人、卖家）的聊天：extras userId 为对方聊天 id，name 为标题。显示会话中的消息，发送文字。
 */
public class ChatActivity extends ToolbarActivity {
    /**
     * Peer id read once in initialize; both the conversation lookup and every outgoing text
     * message use it.
     */
    private String userId;
    private RecyclerView rvChat;
    private EditText etContent;
    private BaseRVAdapter<EMMessage> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle(getIntent().getStringExtra("name"));
    }

    @Override
    protected void initialize() {
        userId = getIntent().getStringExtra("userId");
        rvChat = findViewById(R.id.rv_chat);
        etContent = findViewById(R.id.et_content);
        // Each row is one EMMessage; showMessages replaces the adapter's whole data set instead of
        // appending.
        adapter = new BaseRVAdapter<EMMessage>(R.layout.item_chat_msg) {
            @Override
            public void onBindVH(BaseRVHolder holder, EMMessage data, int position) {
                // 自己发的消息靠右，对方的靠左
                boolean mine = data.getFrom() != null && data.getFrom().equals(EMClient.getInstance().getCurrentUser());
                ((LinearLayout) holder.itemView).setGravity(mine ? Gravity.RIGHT : Gravity.LEFT);
                // Uses the same mine test as the alignment above, so own and peer messages also
                // differ in bubble color.
                holder.getView(R.id.tv_msg).setBackgroundColor(mine ? 0xFFFFE8C2 : 0xFFF2F2F2);
                holder.setText(R.id.tv_msg, data.getText());
            }
        };
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        rvChat.setAdapter(adapter);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input of only spaces counts as empty: a toast is shown and nothing
                // is sent.
                String text = etContent.getText().toString().trim();
                if (text.isEmpty()) {
                    ToastUtil.s("请输入消息内容");
                    return;
                }
                EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, userId));
                etContent.setText("");
                // Reloads the full conversation after sending so the new message shows; the input
                // box is cleared first.
                showMessages();
            }
        });
        showMessages();
    }

    private void showMessages() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        // When the chat manager returns no conversation, the list keeps whatever it showed before.
        if (conversation != null) {
            adapter.setNewData(conversation.getAllMessages());
            // Jumps to the last row so the latest loaded message is visible.
            rvChat.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
