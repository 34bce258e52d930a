/*
 * Reads and writes the first-launch flag through SPUtil. The flag reads as true until
 * setFirstLaunch stores a value.
 */
package com.cydarel.house.utils;

import com.softgarden.baselibrary.utils.SPUtil;

/**
 * The app's own saved flags.
 */
public class SPManager {
    private static final String FIRST_LAUNCH = "first_launch";

    public static boolean isFirstLaunch() {
        return (Boolean) SPUtil.get(FIRST_LAUNCH, true);
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        SPUtil.put(FIRST_LAUNCH, firstLaunch);
    }
}
