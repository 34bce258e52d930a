package com.cydarel.house.service;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.softgarden.baselibrary.utils.SPUtil;

import java.util.UUID;

/**
 * Device helpers for the push service.
 */
public class ExampleUtil {
    private static final String DEVICE_ID = "device_id";

    /**
     * This device's id: the system's Android id, or else an id made once and kept.
     */
    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) return id;
        id = (String) SPUtil.get(DEVICE_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            SPUtil.put(DEVICE_ID, id);
        }
        return id;
    }
}
