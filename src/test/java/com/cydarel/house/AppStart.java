/*
 * Starts a HouseServer on port 8080, launches SplashActivity under Robolectric, and follows at
 * most three screens in turn, printing the visible text of each. For each screen it repeatedly
 * sleeps and idles the main looper until the activity starts another one. If nothing starts, it
 * clicks tv_jump when that view exists and follows what the click starts. The next activity is
 * built from the started intent itself, so its extras carry over. The server is stopped in the
 * finally block, so port 8080 is released even when a screen throws.
 */
package com.cydarel.house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydarel.house.server.HouseServer;
import com.cydarel.house.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the server stand-in at the app's setting (127.0.0.1:8080)
 * and the launcher activity under Robolectric, follows the screens it opens, and prints what each
 * shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        HouseServer server = new HouseServer().start(8080);
        try {
            // The permissions are granted before the first activity is built, so any permission
            // check made during its setup already sees them as granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CALL_PHONE", "android.permission.CAMERA",
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.RECORD_AUDIO", "android.permission.WRITE_SETTINGS");
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The loop stops after the third screen, or earlier at the break when a screen starts
            // nothing and has no tv_jump view.
            for (int screen = 0; screen < 3 && activity != null; screen++) {
                Intent next = null;
                // Each screen gets up to 40 polls of 100 ms, about 4 seconds. Each poll sleeps so
                // background work can post results, idles the looper to run them, and stops at the
                // first intent the activity started.
                for (int i = 0; i < 40 && next == null; i++) {
                    Thread.sleep(100);
                    ShadowLooper.idleMainLooper();
                    next = shadowOf(activity).getNextStartedActivity();
                }
                // The screen is printed before moving on, so its text is captured even when it is
                // left at once for the next activity.
                print(activity);
                if (next == null) {
                    // no screen follows: tap the guide's start, if this is the guide
                    View start = activity.findViewById(R.id.tv_jump);
                    if (start == null) break;
                    start.performClick();
                    next = shadowOf(activity).getNextStartedActivity();
                }
                // The intent's component names the class to build, and passing the intent to
                // buildActivity hands its extras to the new screen.
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Idles the main looper 20 times at 100 ms intervals, about 2 seconds, before reading the
     * views, so text filled in by late callbacks is included in the printout.
     */
    private static void print(Activity activity) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        StringBuilder sb = new StringBuilder("=== " + activity.getClass().getSimpleName() + "\n");
        dump(activity.getWindow().getDecorView(), sb);
        System.out.println(sb);
    }

    /**
     * Walks the tree depth-first in child order. An invisible or gone view is skipped together
     * with its whole subtree. Any TextView subclass with non-empty text, buttons and edit fields
     * included, adds one indented line.
     */
    private static void dump(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), sb);
        }
    }
}
