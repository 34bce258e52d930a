/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.softgarden.baselibrary.utils;

import android.widget.Toast;

import com.softgarden.baselibrary.BaseApplication;

/**
 * Short toasts from anywhere.
 */
public class ToastUtil {
    public static void s(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
