/*
 * Robolectric tests that start MainActivity against a HouseServer started for each test and poll
 * with TestServer.waitFor until asynchronous results show up. One test edits the server's app
 * config and signs in seed user 1 before launch, then expects the saved user info and an open
 * dialog. The other sets only the local login flag, so the server refuses the call, and expects
 * the server's message as a toast.
 */
package com.cydarel.house;

import com.cydarel.house.bean.UserInfo;
import com.cydarel.house.server.HouseServer;
import com.cydarel.house.ui.activity.MainActivity;
import com.google.gson.JsonObject;
import com.softgarden.baselibrary.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Replaced in setUp before every test, so edits to its store do not carry over between tests.
     */
    private HouseServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void startupShowsUpdatePromptAndStoresUserInfo() throws Exception {
        JsonObject app = server.store.config.getAsJsonObject("app");
        // Edits the server's config before the activity starts, so the startup calls read these
        // values.
        app.addProperty("version_code", 2);
        app.addProperty("version_name", "2.0");
        AccountFixture.signIn(server, 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Both results come from separate asynchronous calls that can finish in either order, so
        // the wait covers both.
        TestServer.waitFor(() -> SPUtil.getSerializableObject("userinfo") != null && ShadowDialog.getLatestDialog() != null);
        assertEquals("张先生", ((UserInfo) SPUtil.getSerializableObject("userinfo")).getNickname());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedCallShowsServerMessage() throws Exception {
        SPUtil.setLogin(true); // flag set, but no session on the server
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
