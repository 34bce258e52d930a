/*
 * Checks the launch path: the splash screen goes to the guide on a first run, the guide's skip
 * button goes to the main screen, and a later splash launch goes straight to the main screen,
 * which then fills its home page from the server. The needed permissions are granted before each
 * test, and launch waits in real time for the splash screen to start its next screen.
 */
package com.cydarel.house;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cydarel.house.ui.activity.GuideActivity;
import com.cydarel.house.ui.activity.MainActivity;
import com.cydarel.house.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void grant() {
        // Grants these permissions to the application before each test, so permission checks
        // against them succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_SETTINGS);
    }

    /**
     * Waits at most 50 rounds of 100 ms, about five seconds, sleeping in real time and running
     * main-looper work each round; returns null if the splash screen started nothing, and callers
     * then throw on getComponent.
     */
    private Intent launch() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void firstLaunchShowsGuideThenMainScreenWithTheHomePage() throws Exception {
        TestServer.start();
        // First launch in this test's app state: the splash screen goes to the guide.
        assertEquals(GuideActivity.class.getName(), launch().getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.tv_jump).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // After the guide was skipped, a second launch goes to MainActivity instead.
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView group = main.findViewById(R.id.tv_newhouse_title1);
        TestServer.waitFor(() -> group.getText().length() > 0);
        assertEquals("热门楼盘", group.getText().toString());
        // The broker list on the home page is expected to hold four rows.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }
}
