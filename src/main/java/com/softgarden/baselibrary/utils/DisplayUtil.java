/*
 * Converts dp to pixels by screen density, rounded to nearest: 3dp at density 1.5 gives (int)(4.5
 * + 0.5) = 5.
 */
package com.softgarden.baselibrary.utils;

import android.content.Context;

/**
 * Converts sizes between dp and pixels.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
