/* Stand-in for the UMeng share SDK (not served by the registry): WeChat sign-in. No WeChat app is
   asked; the sign-in answers, on the main thread, with this install's own WeChat-style "unionid",
   made once and kept in the app's preferences. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    /** The action number reported for getting the user's profile. */
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI(context.getApplicationContext());
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /** Signs in on the platform and hands the profile, "unionid" included, to the listener. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> data = new HashMap<>();
        data.put("unionid", deviceUnionId());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    /** Sign-in hands back no activity result here, so there is nothing to read. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops sign-in answers not yet delivered. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    private String deviceUnionId() {
        SharedPreferences sp = context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
        String id = sp.getString("unionid", null);
        if (id == null) {
            id = "o" + UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("unionid", id).apply();
        }
        return id;
    }
}
