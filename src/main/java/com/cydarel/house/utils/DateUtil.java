package com.cydarel.house.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class DateUtil {

    /**
     * The time in milliseconds written with the pattern, e.g. "yyyy-MM-dd".
     */
    public static String getDataStr(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
