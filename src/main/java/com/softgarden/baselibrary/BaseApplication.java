package com.softgarden.baselibrary;

import android.app.Application;

/**
 * The application: keeps itself where the code reaches it without a context at hand.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
