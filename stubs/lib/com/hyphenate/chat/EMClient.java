/* Stand-in for the Hyphenate (Easemob) chat SDK (not served by the registry): the chat connection.
   There is no chat server: signing in with a chat id and a password keeps that id as the signed-in
   user, signing out drops it with its conversations. Answers reach the callback on the main thread. */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

public class EMClient {
    /** Error code of a sign-in without a chat id or password. */
    private static final int INVALID_USER_NAME_OR_PASSWORD = 202;
    private static EMClient instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;

    public static synchronized EMClient getInstance() {
        if (instance == null) instance = new EMClient();
        return instance;
    }

    public void login(final String username, String password, final EMCallBack callback) {
        final boolean valid = username != null && !username.isEmpty()
                && password != null && !password.isEmpty();
        if (valid) {
            if (!username.equals(currentUser)) chatManager.clear();
            currentUser = username;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    callback.onSuccess();
                } else {
                    callback.onError(INVALID_USER_NAME_OR_PASSWORD, "用户名或密码为空");
                }
            }
        });
    }

    /** @param unbindToken whether to stop push for this device too; there is no push here */
    public void logout(boolean unbindToken, final EMCallBack callback) {
        currentUser = null;
        chatManager.clear();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess();
            }
        });
    }

    /** The signed-in user's chat id, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
