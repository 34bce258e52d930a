/*
 * Sends error and debug logs through android.util.Log, with the tag "L" when no tag is given.
 * String.valueOf makes a null message log as the text "null".
 */
package com.softgarden.baselibrary.utils;

import android.util.Log;

/**
 * Log shorthands.
 */
public class L {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e("L", String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d("L", String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
