package com.cydarel.house.huanxin.help;

import android.os.Handler;
import android.os.Looper;

import com.softgarden.baselibrary.utils.SPUtil;

/**
 * The app's chat helper: one instance for the whole app. Keeps the chat id of the signed-in user
 * and the profile it shows in chats.
 */
public class DemoHelper {
    private static final String KEY_CURRENT_USER = "huanxin_current_user";
    private static DemoHelper instance;
    private Handler handler;
    private UserProfileManager userProfileManager;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /** Chat events are handed to the app on this looper's thread. */
    public void initHandler(Looper looper) {
        handler = new Handler(looper);
    }

    public synchronized UserProfileManager getUserProfileManager() {
        if (userProfileManager == null) {
            userProfileManager = new UserProfileManager();
        }
        return userProfileManager;
    }

    /** 保存当前登录的聊天 id */
    public void setCurrentUserName(String username) {
        SPUtil.put(KEY_CURRENT_USER, username);
    }

    public String getCurrentUserName() {
        return (String) SPUtil.get(KEY_CURRENT_USER, "");
    }
}
