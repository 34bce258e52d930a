/*
 * Drives the account screens end to end under Robolectric against the test server started before
 * each test. Helpers type into fields, click views and wait for toasts or for a screen to finish.
 * The checks then read the saved settings, the chat client's current user and the server's tables.
 * The last two tests cover the input checks the screens make before any request and the server's
 * refusal messages.
 */
package com.cydarel.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.cydarel.house.app.Constants;
import com.cydarel.house.bean.LoginBean;
import com.cydarel.house.bean.UserInfo;
import com.cydarel.house.country.PickActivity;
import com.cydarel.house.server.HouseServer;
import com.cydarel.house.ui.activity.AboutUsActivity;
import com.cydarel.house.ui.activity.BindPhoneActivity;
import com.cydarel.house.ui.activity.LanguageActivity;
import com.cydarel.house.ui.activity.LoginActivity;
import com.cydarel.house.ui.activity.MainActivity;
import com.cydarel.house.ui.activity.PersonalInforActivity;
import com.cydarel.house.ui.activity.RegistActivity;
import com.cydarel.house.ui.activity.SetPassWordActivity;
import com.cydarel.house.ui.activity.SettingActivity;
import com.cydarel.house.ui.webView.WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.softgarden.baselibrary.utils.BaseSPManager;
import com.softgarden.baselibrary.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Phone of the seeded user with uid 1, whose password starts as 123456 in these tests.
     */
    private static final String PHONE = "13800000001";
    private HouseServer server;

    /** The next new user's id is one past the seeded users. */
    private int seedUsers;

    @Before
    public void setUp() throws Exception {
        // The tests read this server's store directly for sent codes and saved rows.
        server = TestServer.start();
        // Counted before any test acts. A registration then shows as uid seedUsers + 1, and a
        // refused one leaves the size at seedUsers.
        seedUsers = server.store.table("users").size();
    }

    // ---- helpers: act on the screens as a user does

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper(); // lets the click debouncer take the next click
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly. Returns null
     * when there is none, and tests use that null to assert a text is present.
     */
    private static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<WheelView> wheels(View root, List<WheelView> into) {
        // Collects only visible wheels, in view-tree order, so pick's positions line up with the
        // picker's shown columns.
        if (root instanceof WheelView && root.getVisibility() == View.VISIBLE) into.add((WheelView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) wheels(((ViewGroup) root).getChildAt(i), into);
        }
        return into;
    }

    /** Turns the open picker's wheels to the positions and confirms. */
    private static void pick(int... positions) {
        // Acts on the latest dialog, so the picker must be the last dialog opened.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> wheels = wheels(root, new ArrayList<>());
        // Wheel i is turned to positions[i]; extra wheels keep their position, and more positions
        // than wheels throws IndexOutOfBoundsException.
        for (int i = 0; i < positions.length; i++) wheels.get(i).setCurrentItem(positions[i]);
        // Confirms with the button whose label is the picker's confirm text.
        click(text(root, "确定"));
    }

    private static void waitToast(String text) throws InterruptedException {
        // The reply comes back asynchronously, so the test waits until the latest toast has
        // exactly this text instead of reading it at once.
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String started(Activity a) {
        // getNextStartedActivity takes the intent off the activity's queue, so each call sees the
        // next start; with none queued this throws NullPointerException.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private String sendCode(Activity a, String phone, String type) throws InterruptedException {
        // Sends a code the way a user does. Clicks send, waits for the sent toast, then checks the
        // button counts down and is disabled. Finally reads the code the server stored for this
        // phone and purpose, in place of reading an SMS.
        click(a, R.id.tv_sendcode);
        waitToast("验证码已发送");
        assertTrue(((TextView) a.findViewById(R.id.tv_sendcode)).getText().toString().endsWith("s后重新发送"));
        assertFalse(a.findViewById(R.id.tv_sendcode).isEnabled());
        return server.store.lastCode(phone, type);
    }

    private LoginActivity passwordLogin(String phone, String password) throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // listeners exist.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_userphone, phone);
        type(login, R.id.et_password, password);
        // Returns without waiting; each caller waits either for the screen to finish or for a
        // refusal toast.
        click(login, R.id.iv_login);
        return login;
    }

    private static int signedInUid() {
        // Reads the uid from the LoginBean saved by the login flow; with nothing saved the cast
        // gives null and getUid throws NullPointerException.
        return ((LoginBean) SPUtil.getSerializableObject("logininfo")).getUid();
    }

    private void saveUserInfo(int uid) {
        // Copies the server's row for the uid into the saved "userinfo", which the profile and
        // password screens here show their data from.
        SPUtil.putSerializableObject("userinfo", new Gson().fromJson(server.store.find("users", uid), UserInfo.class));
    }

    // ---- jobs

    @Test
    public void passwordLoginStoresLoginAndSignsInToChat() throws Exception {
        LoginActivity login = passwordLogin(PHONE, "123456");
        TestServer.waitFor(login::isFinishing);
        // Runs work the screen posted to the main thread after finishing, before the chat client's
        // user is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, signedInUid());
        assertTrue(SPUtil.isLogin());
        assertEquals("user1", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void smsCodeLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the form to code login, which shows the code row.
        click(login, R.id.tv_hand_login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_code).getVisibility());
        type(login, R.id.et_userphone, PHONE);
        // The code is sent for purpose "login" and read back from the server's store.
        type(login, R.id.et_code, sendCode(login, PHONE, "login"));
        click(login, R.id.iv_login);
        TestServer.waitFor(login::isFinishing);
        assertEquals(1, signedInUid());
    }

    @Test
    public void weChatUnknownIdBindsPhoneThenSignsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // For a third-party id the server does not know, the screen opens BindPhoneActivity
        // instead of signing in, so the login flag stays false.
        click(login, R.id.iv_wx);
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SPUtil.isLogin());

        // The bind screen is built from the intent login started, keeping any extras it carried.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        type(bind, R.id.et_userphone, "13900000002");
        type(bind, R.id.et_code, sendCode(bind, "13900000002", "auth_bind"));
        click(bind, R.id.iv_bind);
        TestServer.waitFor(bind::isFinishing);
        assertEquals(MainActivity.class.getName(), started(bind));
        // Binding a phone that has no account creates one, hence uid seedUsers + 1.
        assertEquals(seedUsers + 1, signedInUid());
        assertTrue(SPUtil.isLogin());

        // Only logininfo is cleared; the login flag stays true. The second third-party login with
        // the same id then signs straight in as the bound user, without the bind step.
        SPUtil.putSerializableObject("logininfo", null);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again, R.id.iv_wx);
        TestServer.waitFor(again::isFinishing);
        assertEquals(seedUsers + 1, signedInUid());
    }

    @Test
    public void registerThenSignInWithTheNewPassword() throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.et_userphone, "13900000003");
        type(regist, R.id.et_code, sendCode(regist, "13900000003", "register"));
        type(regist, R.id.et_password, "abcdef");
        click(regist, R.id.iv_regidt);
        // Registration success shows as this toast, and by then the screen is already finishing.
        waitToast("注册成功");
        assertTrue(regist.isFinishing());

        LoginActivity login = passwordLogin("13900000003", "abcdef");
        TestServer.waitFor(login::isFinishing);
        // The new password signs in as the newly created user.
        assertEquals(seedUsers + 1, signedInUid());
    }

    @Test
    public void agreementAndPrivacyPagesOpenInWebView() throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        click(regist, R.id.loginActivity_tv_userAgreement);
        Intent page = shadowOf(regist).getNextStartedActivity();
        // The agreement page comes from the local test server on its port, and the "data" extra
        // carries the page address to WebViewActivity.
        String agreement = "http://127.0.0.1:" + server.port() + "/page/agreement.html"; // the API's address
        assertEquals(agreement, page.getStringExtra("data"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // Takes the first child of mFrameLayout as the page's WebView and checks it loaded the
        // same address.
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.mFrameLayout)).getChildAt(0);
        assertEquals(agreement, shadowOf(view).getLastLoadedUrl());
        assertTrue(text(web.getWindow().getDecorView(), "用户协议") != null);

        // Opens PRIVACY_URL directly and checks the page holds the privacy heading. The \A
        // delimiter makes Scanner read the whole stream as one token.
        try (InputStream in = new URL(Constants.PRIVACY_URL).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h3>隐私协议</h3>"));
        }
    }

    @Test
    public void pickedCountryCodeShowsOnTheForm() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_country);
        // The country screen is opened for a result, so its request is taken from the for-result
        // queue.
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(PickActivity.class.getName(), request.getComponent().getClassName());
        PickActivity pick = Robolectric.buildActivity(PickActivity.class, request).setup().get();
        ListView list = pick.findViewById(R.id.lv_country);
        // Clicks the second row (position 1), whose code the form should then show as +852.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(pick.isFinishing());
        // Robolectric does not pass results between activities by itself, so the pick screen's
        // result intent is handed to login here.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("+852", ((TextView) login.findViewById(R.id.tv_country)).getText().toString());
    }

    @Test
    public void setPasswordWithSmsCodeThenSignInWithIt() throws Exception {
        // The screen needs both the signed-in state and the saved userinfo. It shows the stored
        // phone with the 86 prefix.
        AccountFixture.signIn(server, 1);
        saveUserInfo(1);
        SetPassWordActivity set = Robolectric.buildActivity(SetPassWordActivity.class).setup().get();
        assertEquals("8613800000001", ((TextView) set.findViewById(R.id.tv_userphone)).getText().toString());
        // This code is sent for purpose "setpassword".
        type(set, R.id.et_code, sendCode(set, PHONE, "setpassword"));
        type(set, R.id.et_password1, "654321");
        type(set, R.id.et_password2, "654321");
        click(set, R.id.iv_commit);
        waitToast("密码设置成功");
        assertTrue(set.isFinishing());

        // The old password is now refused with the server's wrong-password toast, and only the new
        // one signs in.
        passwordLogin(PHONE, "123456");
        waitToast("密码错误");
        LoginActivity login = passwordLogin(PHONE, "654321");
        TestServer.waitFor(login::isFinishing);
    }

    @Test
    public void settingsOpenPrivacyCallServiceAndSignOut() throws Exception {
        AccountFixture.signIn(server, 1);
        saveUserInfo(1);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Looks for the version text by exact match inside the versions view.
        assertTrue(text(setting.findViewById(R.id.versions), "1.0") != null);
        click(setting, R.id.deal);
        Intent privacy = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(Constants.PRIVACY_URL, privacy.getStringExtra("data"));
        // Opening the service entry shows a dialog holding the service number.
        click(setting, R.id.sersvicetel);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "4008001234") != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_call)); // CALL_PHONE not granted: asked for
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(setting).getNextStartedActivity().getAction());
        click(setting, R.id.changetpassword);
        assertEquals(SetPassWordActivity.class.getName(), started(setting));

        // Signs the chat client in first, so sign-out can be seen clearing its current user.
        EMClient.getInstance().login("user1", "123456", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        // Sign-out must remove both saved objects and the login flag, log the chat client out and
        // finish the screen.
        click(setting, R.id.tv_logout);
        assertNull(SPUtil.getSerializableObject("logininfo"));
        assertNull(SPUtil.getSerializableObject("userinfo"));
        assertFalse(SPUtil.isLogin());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void aboutUsHoldSwitchesServerAndOpensLogin() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        View title = about.findViewById(R.id.tv_title);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, with no ACTION_UP, so the title sees a press that is still
        // held.
        title.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // After 2000 ms of holding there is no dialog yet. After 3000 ms in all it is open, so the
        // hold time lies between the two.
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.getWindow().getDecorView(), "切换测试环境") != null);
        // Confirming sets the test-server flag and opens login.
        click(dialog.findViewById(R.id.tv_system_positive));
        assertTrue(SPUtil.isDebug());
        assertEquals(LoginActivity.class.getName(), started(about));
    }

    @Test
    public void languageChoiceIsKept() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Choosing English saves language "en" and finishes the screen.
        click(language, R.id.tvEnglish);
        assertEquals("en", BaseSPManager.getLanguage().getLanguage());
        assertTrue(language.isFinishing());
        language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Choosing the system option saves null, so getLanguage falls back to the system locale.
        click(language, R.id.tvSystem);
        assertEquals(android.content.res.Resources.getSystem().getConfiguration().locale, BaseSPManager.getLanguage());
    }

    @Test
    public void personalInfoEditsAvatarAndProfile() throws Exception {
        AccountFixture.signIn(server, 1);
        saveUserInfo(1);
        PersonalInforActivity info = Robolectric.buildActivity(PersonalInforActivity.class).setup().get();
        // The name and address start from the saved userinfo of user 1.
        assertEquals("张先生", ((TextView) info.findViewById(R.id.et_nick_name)).getText().toString());
        assertTrue(text(info.findViewById(R.id.address), "广东省广州市天河区") != null);

        click(info, R.id.ll_head);
        Intent gallery = shadowOf(info).getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://com.android.providers.media.documents/document/image%3A7"); // the system gallery's answer
        // Gives that URI three bytes of content, so the upload sends exactly 3 bytes, which the
        // last check reads back.
        shadowOf(info.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Hands the gallery result to the screen, which uploads it and puts the returned address
        // in its avatar field.
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(image));
        TestServer.waitFor(() -> avatar(info).startsWith("http"));

        type(info, R.id.et_nick_name, "李女士");
        click(info, R.id.sex);
        // Sex wheel position 1 is saved as "F".
        pick(1);
        click(info, R.id.birthday);
        // Year wheel position 5, counted from 1987, is 1992. The month and day wheels stay at
        // their first items, as the saved birth value shows.
        pick(1992 - 1987);
        click(info, R.id.address);
        // Area data comes from the server, so the test waits until the area picker is open.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "区域") != null);
        // Province 0, city 1 and county 0 of the seeded areas are expected to be saved as the
        // second city and its first county.
        pick(0, 1, 0);
        click(text(info.getWindow().getDecorView(), "提交"));
        TestServer.waitFor(info::isFinishing);

        JsonObject user = server.store.find("users", 1);
        assertEquals("李女士", user.get("nickname").getAsString());
        assertEquals("F", user.get("sex").getAsString());
        assertEquals("1992-01-01", user.get("birth").getAsString());
        assertEquals("深圳市", user.get("city").getAsString());
        assertEquals("南山区", user.get("county").getAsString());
        // The saved avatar is the uploaded address, and fetching it returns the 3 bytes sent.
        assertEquals(avatar(info), user.get("avatar").getAsString());
        try (InputStream in = new URL(avatar(info)).openStream()) {
            assertEquals(3, in.read(new byte[8]));
        }
    }

    @Test
    public void personalInfoProvinceWithoutCitiesClearsCityAndCounty() throws Exception {
        // A top-level area (parent_id 0) with id 3 and no child areas.
        JsonObject hongKong = new JsonObject();
        hongKong.addProperty("id", 3);
        hongKong.addProperty("name", "香港");
        hongKong.addProperty("parent_id", 0);
        server.store.insert("areas", hongKong);
        AccountFixture.signIn(server, 1);
        saveUserInfo(1);
        PersonalInforActivity info = Robolectric.buildActivity(PersonalInforActivity.class).setup().get();
        click(info, R.id.address);
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "区域") != null);
        // Only the province wheel is turned; the other wheels have nothing to pick for this
        // province.
        pick(2);
        click(text(info.getWindow().getDecorView(), "提交"));
        TestServer.waitFor(info::isFinishing);

        JsonObject user = server.store.find("users", 1);
        assertEquals("香港", user.get("province").getAsString());
        // A province with no cities saves country_id 0 and an empty county.
        assertEquals(0, user.get("country_id").getAsInt());
        assertEquals("", user.get("county").getAsString());
    }

    /** The avatar the screen will save (it shows it with Glide, which draws nothing here). */
    private static String avatar(PersonalInforActivity info) {
        try {
            // Reads the private avatar field by reflection; a renamed field fails the test with
            // AssertionError.
            java.lang.reflect.Field f = PersonalInforActivity.class.getDeclaredField("avatar");
            f.setAccessible(true);
            return (String) f.get(info);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ---- the checks the screens make before calling, and the server's refusals

    @Test
    public void emptyFieldsAreRefusedBeforeAnyCall() {
        // Each missing field is refused with its own toast, in the order the screen checks them:
        // phone first, then password, then the code in code mode.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.iv_login);
        assertEquals("请输入您的手机号码！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_userphone, PHONE);
        click(login, R.id.iv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        click(login, R.id.tv_hand_login);
        click(login, R.id.iv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        click(regist, R.id.tv_sendcode);
        assertEquals("请输入您的手机号码！", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.et_userphone, "13900000003");
        type(regist, R.id.et_code, "1");
        // A 5-character password fails the length check while the agreement is still accepted.
        type(regist, R.id.et_password, "12345");
        click(regist, R.id.iv_regidt);
        assertEquals("密码长度要>=6", ShadowToast.getTextOfLatestToast());
        // Tapping the read mark turns the agreement off. The same form then fails on the agreement
        // instead, so that check runs before the length check.
        click(regist, R.id.loginActivity_iv_read);
        click(regist, R.id.iv_regidt);
        assertEquals("请同意相关协议", ShadowToast.getTextOfLatestToast());

        SetPassWordActivity set = Robolectric.buildActivity(SetPassWordActivity.class).setup().get();
        type(set, R.id.et_code, "1");
        type(set, R.id.et_password1, "111111");
        type(set, R.id.et_password2, "222222");
        click(set, R.id.iv_commit);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        click(set, R.id.tv_sendcode); // no stored user, so no phone to send to
        assertEquals(LoginActivity.class.getName(), started(set));
        // None of these refused forms created a user.
        assertEquals(seedUsers, server.store.table("users").size());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.et_userphone, "13900000003");
        String code = sendCode(regist, "13900000003", "register");
        // Chooses a code that always differs from the one sent.
        type(regist, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(regist, R.id.et_password, "abcdef");
        click(regist, R.id.iv_regidt);
        // The server's refusal message reaches the toast unchanged. The screen stays open and no
        // user is added.
        waitToast("验证码错误");
        assertFalse(regist.isFinishing());
        assertEquals(seedUsers, server.store.table("users").size());
    }
}
