package com.cydarel.house.huanxin.help;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's chat helper: one instance for the whole app.
 */
public class DemoHelper {
    private static DemoHelper instance;
    private Handler handler;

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
}
