package com.softgarden.baselibrary.utils;

import android.content.res.Resources;

import java.util.Locale;

/**
 * Saved settings of the base library: the chosen app language.
 */
public class BaseSPManager {
    private static final String LANGUAGE = "language";

    /**
     * The chosen language (e.g. Chinese or English), or the system's when none is chosen
     * (follow the system).
     */
    public static Locale getLanguage() {
        String saved = (String) SPUtil.get(LANGUAGE, "");
        if (saved.isEmpty()) return Resources.getSystem().getConfiguration().locale;
        String[] parts = saved.split("_", 2);
        return new Locale(parts[0], parts.length > 1 ? parts[1] : "");
    }

    /**
     * Saves the chosen language; null means follow the system.
     */
    public static void setLanguage(Locale locale) {
        SPUtil.put(LANGUAGE, locale == null ? null : locale.getLanguage() + "_" + locale.getCountry());
    }
}
