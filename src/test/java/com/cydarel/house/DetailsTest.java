/*
 * Robolectric tests that drive the map, house detail, broker, chat and system-message screens
 * against a HouseServer that TestServer.start() opens before each test, and check views, started
 * intents, activity results and the server's store. A typical test optionally signs a user in with
 * AccountFixture, seeds or edits rows in server.store, builds an activity, and then uses
 * TestServer.waitFor until asynchronous loads reach the views. The helpers find visible views by
 * text, click and then idle the looper, force a RecyclerView to lay out so its row holders exist,
 * and check that a call button asks for CALL_PHONE before it places a call.
 */
package com.cydarel.house;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.cydarel.house.bean.AgentInfoBean;
import com.cydarel.house.ui.activity.BrokerDetailsActivity;
import com.cydarel.house.ui.activity.BrokersActivity;
import com.cydarel.house.ui.activity.EntrustedBrokerActivity;
import com.cydarel.house.ui.activity.FindBrokersActivity;
import com.cydarel.house.ui.activity.HouseDetailsActivity;
import com.cydarel.house.ui.activity.LoginActivity;
import com.cydarel.house.ui.activity.MyCollectActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.cydarel.house.huanxin.help.DemoModel;
import com.cydarel.house.server.HouseServer;
import com.cydarel.house.ui.activity.ChatActivity;
import com.cydarel.house.ui.activity.MainActivity;
import com.cydarel.house.ui.activity.MapActivity;
import com.cydarel.house.ui.activity.SystemMsgActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Details, map, brokers, chat and system messages, run from their screens against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /**
     * Assigned fresh in setUp. Tests read and modify server.store directly to seed data and to
     * check what the screens wrote.
     */
    private HouseServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Ends any chat session before each test, so a chat login from an earlier test does not
        // carry over.
        EMClient.getInstance().logout(true, null);
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The visible view showing exactly this text. */
    private static View withText(View root, String text) {
        // Searches depth-first and returns the first match in child order. Hidden or gone views
        // and everything under them are skipped, so text that exists only in a hidden part returns
        // null; the map test relies on this to show that the pick button is absent.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap, then the main looper runs (clicks are debounced until it does). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Idles the looper so pending adapter changes apply, then measures and lays out the list at
     * exactly 480 by 2000 pixels. findViewHolderForAdapterPosition only returns holders for rows
     * that have been laid out, so the position must fit in that height. The id must name a
     * TextView in the row.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void mapReturnsThePickedPlaceToItsCaller() {
        // The calling activity is set on the activity before setup(), so it is already in place
        // when onCreate runs and the activity has a caller to return its result to.
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class, intent(MapActivity.class));
        shadowOf(controller.get()).setCallingActivity(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class));
        MapActivity map = controller.setup().get();
        MapView view = map.findViewById(R.id.map);
        // a tap right of the centre moves the picked place east
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, view.getWidth() / 2f + 100, view.getHeight() / 2f, 0));
        ((EditText) map.findViewById(R.id.et_address)).setText("天河路1号");
        click(withText(map.getWindow().getDecorView(), "确定"));

        // Picking returns RESULT_LOCATION with latitude, longitude and the typed address as
        // extras, and then finishes. The latitude is expected to stay at its starting value within
        // 0.001, while the longitude grows past its starting value because of the tap east of
        // centre.
        assertEquals(MapActivity.RESULT_LOCATION, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(11.5522, result.getDoubleExtra("latitude", 0), 0.001);
        assertTrue(result.getDoubleExtra("longitude", 0) > 104.9245);
        assertEquals("天河路1号", result.getStringExtra("address"));
        assertTrue(map.isFinishing());
    }

    @Test
    public void mapOpenedToShowAPlaceMarksItAndOffersNoPick() {
        // Given lat and lng extras, the screen is expected to put its first marker and its camera
        // target on that place, hide the address field, and show no pick button.
        Intent intent = intent(MapActivity.class).putExtra("lat", 23.135).putExtra("lng", 113.327);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        MapView view = map.findViewById(R.id.map);
        assertEquals(113.327, view.getMap().getMapScreenMarkers().get(0).getPosition().longitude, 1e-9);
        assertEquals(23.135, view.getMap().getCameraPosition().target.latitude, 1e-9);
        assertNull(withText(map.getWindow().getDecorView(), "确定"));
        assertFalse(map.findViewById(R.id.et_address).isShown());
    }

    @Test
    public void chatSendsTextAndTheMessagesTabListsTheConversation() throws Exception {
        // User 1 signs in to the house server, and the chat client logs in as user1 with a
        // callback that ignores the outcome.
        AccountFixture.signIn(server, 1);
        EMClient.getInstance().login("user1", "123456", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        // The contact is saved before the messages tab loads, so conversation row 0 is expected to
        // show this nickname.
        EaseUser agent = new EaseUser("agent1");
        agent.setNickname("王经理");
        new DemoModel(RuntimeEnvironment.getApplication()).saveContact(agent);

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                intent(ChatActivity.class).putExtra("userId", "agent1").putExtra("name", "王经理")).setup().get();
        // Sending with an empty field only shows a toast. After real text is sent, it becomes row
        // 0 of the chat list and the field is cleared.
        click(chat.findViewById(R.id.tv_send));
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.et_content)).setText("您好，想看房");
        click(chat.findViewById(R.id.tv_send));
        assertEquals("您好，想看房", rowText(chat.findViewById(R.id.rv_chat), 0, R.id.tv_msg));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main4));
        // click already idles the looper once. This second pass runs the work that the first pass
        // posted while the tab opened.
        ShadowLooper.idleMainLooper();
        RecyclerView conversations = main.findViewById(R.id.rv_conversation);
        assertEquals("王经理", rowText(conversations, 0, R.id.tv_name));
        assertEquals("您好，想看房", rowText(conversations, 0, R.id.tv_content));
        // Tapping the conversation opens ChatActivity with the partner's id as userId. The
        // system-message row opens SystemMsgActivity.
        click(conversations.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("agent1", opened.getStringExtra("userId"));
        click(main.findViewById(R.id.ll_system_msg));
        assertEquals(SystemMsgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void systemMessagesShowTheUsersOwnAndEveryonesNewestFirst() throws Exception {
        AccountFixture.signIn(server, 1);
        SystemMsgActivity activity = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // Three rows are expected: the user's own messages plus those sent to everyone. Row 0 must
        // be the newest, so its title carries the latest timestamp in the seeded data.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("您发布的房源已通过审核。", rowText(list, 0, R.id.tv_content));
        assertEquals("2024-03-01 12:00:00", rowText(list, 0, R.id.tv_title));
    }

    /**
     * Builds a new HouseDetailsActivity for goods_id and ptype and blocks until tv_title_house has
     * text, which is taken as the sign that the detail request has been answered. Each call
     * creates a separate activity, so a second call shows what the server now holds rather than
     * the first screen's state.
     */
    private HouseDetailsActivity openDetails(int goodsId, int ptype) throws Exception {
        Intent intent = intent(HouseDetailsActivity.class).putExtra("goods_id", goodsId).putExtra("ptype", ptype);
        HouseDetailsActivity activity = Robolectric.buildActivity(HouseDetailsActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title_house);
        TestServer.waitFor(() -> title.getText().length() > 0);
        return activity;
    }

    private static int image(Activity activity, int id) {
        // Robolectric records the resource id a drawable was created from, which lets tests tell
        // collect_yellow from collect_white.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String started(Activity activity) {
        // Each call removes the intent it returns from the shadow's queue, so consecutive calls
        // report consecutive starts.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The dialog's call button calls only with CALL_PHONE granted; without it, it asks for it. */
    private static void callsOnceAllowed(Activity screen, View phone, String number) {
        // While CALL_PHONE is denied, the dialog's call button must start only the permission
        // request, which Robolectric records as a started activity with the REQUEST_PERMISSIONS
        // action. The null check after that intent is consumed proves no call went out. After the
        // grant, the same steps must start ACTION_CALL with data "tel:" plus the number.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        click(phone);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_call));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(shadowOf(screen).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(phone);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_call));
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
    }

    private AgentInfoBean agent(int id) {
        // Converts the agents row from the store into AgentInfoBean with Gson. The broker screens
        // take that type as their agent_info extra.
        return new Gson().fromJson(server.store.find("agents", id), AgentInfoBean.class);
    }

    @Test
    public void detailsShowTheHouseAndCollectingIsReported() throws Exception {
        AccountFixture.signIn(server, 1);
        HouseDetailsActivity details = openDetails(1, 1);
        assertEquals("350000", text(details, R.id.tv_price));
        assertEquals("3室2厅1卫", text(details, R.id.tv_Type));
        assertEquals("广东省广州市天河区天河路100号", text(details, R.id.tv_address));
        assertEquals("王经理", text(details, R.id.tv_brokers_name));
        assertEquals(2, ((ViewGroup) details.findViewById(R.id.id_flowlayout)).getChildCount());
        assertEquals(23.135, ((MapView) details.findViewById(R.id.map)).getMap().getCameraPosition().target.latitude, 1e-9);

        // Collecting turns the icon yellow and writes exactly one collects row for user 1 and
        // goods 1. A newly opened details screen shows the icon already yellow from the server.
        // Tapping it again empties the table and turns the icon white.
        click(details.findViewById(R.id.iv_shoucang));
        TestServer.waitFor(() -> image(details, R.id.iv_shoucang) == R.mipmap.collect_yellow);
        assertEquals(1, server.store.where("collects", c -> c.get("uid").getAsInt() == 1 && c.get("goods_id").getAsInt() == 1).size());

        HouseDetailsActivity again = openDetails(1, 1);
        assertEquals(R.mipmap.collect_yellow, image(again, R.id.iv_shoucang));
        click(again.findViewById(R.id.iv_shoucang));
        TestServer.waitFor(() -> server.store.table("collects").isEmpty());
        TestServer.waitFor(() -> image(again, R.id.iv_shoucang) == R.mipmap.collect_white);
    }

    @Test
    public void landAndSecondHandShowTheirOwnSections() throws Exception {
        // With ptype 2, goods 5 shows the ground section and hides the house section. With ptype
        // 3, goods 7 shows no broker section, and its phone dialog carries the publisher's number
        // instead of a broker's.
        HouseDetailsActivity land = openDetails(5, 2);
        assertTrue(land.findViewById(R.id.ll_ground_item).isShown());
        assertFalse(land.findViewById(R.id.ll_house_item).isShown());
        assertEquals("土地出售", text(land, R.id.tv_type_ground));
        assertEquals("/㎡", text(land, R.id.tv_price_unit_ground));
        HouseDetailsActivity goods = openDetails(7, 3);
        assertEquals("9成新", text(goods, R.id.tv_newold_secondhand));
        assertFalse(goods.findViewById(R.id.ll_broker).isShown());
        click(goods.findViewById(R.id.ll_phone));
        assertEquals("8613800000002", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_content)));
    }

    @Test
    public void goodsPublishedWithNoPlaceOpenTheirDetails() throws Exception {
        server.store.find("goods", 7).addProperty("lat", ""); // no place was picked on publishing
        List<Throwable> crashes = new ArrayList<>();
        // RxJava errors that reach no subscriber go to this handler. Collecting them lets the test
        // assert that nothing failed, and reset() in the finally block restores the default
        // handling for later tests.
        RxJavaPlugins.setErrorHandler(crashes::add); // where a device ends the app
        try {
            assertEquals("9成新", text(openDetails(7, 3), R.id.tv_newold_secondhand));
            // Comparing with an empty list makes a failure print every captured throwable.
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void signedOutUsersAreSentToLogin() throws Exception {
        // Without signIn, tapping collect, reserve or online chat must each start LoginActivity.
        // started() consumes each intent, so every click is checked on its own. The messages tab
        // also starts login and never builds its conversation list.
        HouseDetailsActivity details = openDetails(1, 1);
        for (int id : new int[]{R.id.iv_shoucang, R.id.ll_yueyue, R.id.ll_onLine}) {
            click(details.findViewById(id));
            assertEquals(LoginActivity.class.getName(), started(details));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main4));
        assertEquals(LoginActivity.class.getName(), started(main));
        assertNull(main.findViewById(R.id.rv_conversation));
    }

    @Test
    public void aReservationMadeIsKeptForTheUserOnce() throws Exception {
        AccountFixture.signIn(server, 1);
        HouseDetailsActivity details = openDetails(3, 1);
        // The same reservation is tried twice. The first attempt must report success and the
        // second must report a duplicate. Each attempt shows the popup, and tapping iv_yuyue in it
        // closes the popup. waitFor matches the exact toast text, so the first toast cannot
        // satisfy the second wait.
        for (String toast : new String[]{"预约成功！", "您已预约过该房源"}) {
            click(details.findViewById(R.id.ll_yueyue));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            click(popup.getContentView().findViewById(R.id.iv_yuyue));
            assertFalse(popup.isShowing());
            TestServer.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
        // Only one reserves row may exist, holding user 1's goods 3 and that house's agent 2.
        JsonObject reserve = server.store.where("reserves", r -> r.get("uid").getAsInt() == 1).get(0);
        assertEquals(3, reserve.get("goods_id").getAsInt());
        assertEquals(2, reserve.get("agent_id").getAsInt());
        assertEquals(1, server.store.table("reserves").size());
    }

    @Test
    public void detailsCallChatShareAndOpenMapAndBroker() throws Exception {
        AccountFixture.signIn(server, 1);
        HouseDetailsActivity details = openDetails(1, 1);
        callsOnceAllowed(details, details.findViewById(R.id.ll_phone), "13900000001");

        // Online chat must open ChatActivity for agent1 and also save the broker as a DemoModel
        // contact with the nickname. Share shows an alert titled with the house title. The map
        // opens MapActivity with the house's lng, and the broker row passes agent 1 as agent_info.
        click(details.findViewById(R.id.ll_onLine));
        Intent chat = shadowOf(details).getNextStartedActivity();
        assertEquals("agent1", chat.getStringExtra("userId"));
        assertEquals("王经理", new DemoModel(details).getContact("agent1").getNickname());

        click(details.findViewById(R.id.iv_share));
        assertEquals("分享：天河公园旁精装三房", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        click(details.findViewById(R.id.map));
        Intent map = shadowOf(details).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(113.327, map.getDoubleExtra("lng", 0), 1e-9);

        click(details.findViewById(R.id.ll_broker));
        Intent broker = shadowOf(details).getNextStartedActivity();
        assertEquals(1, ((AgentInfoBean) broker.getSerializableExtra("agent_info")).getId());
    }

    @Test
    public void brokerDetailsCountTheirGoodsListThemAndCollectTheBroker() throws Exception {
        AccountFixture.signIn(server, 1);
        // neither a copy taken off the shelf nor an unpaid one is counted or listed
        JsonObject off = server.store.insert("goods", server.store.find("goods", 1).deepCopy());
        off.addProperty("status", 0);
        // The copy of goods 21 is reassigned to broker 1. It must still not be counted, which the
        // land tab's count of 1 confirms.
        server.store.insert("goods", server.store.find("goods", 21).deepCopy()).addProperty("agent_id", 1);
        Intent intent = intent(BrokerDetailsActivity.class).putExtra("agent_info", agent(1));
        BrokerDetailsActivity broker = Robolectric.buildActivity(BrokerDetailsActivity.class, intent).setup().get();
        TabLayout tabs = broker.findViewById(R.id.tab_collect);
        // String.valueOf turns a missing tab text into "null" instead of throwing, so the wait can
        // poll safely before the counts arrive. Tab 1 is not checked.
        TestServer.waitFor(() -> "新房(1)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        assertEquals("租房(0)", tabs.getTabAt(2).getText().toString());
        assertEquals("土地(1)", tabs.getTabAt(3).getText().toString());

        ViewPager pager = broker.findViewById(R.id.vp_collect);
        RecyclerView houses = pager.getChildAt(0).findViewById(R.id.mRecyclerView);
        // getData checks the loaded items themselves, because BaseQuickAdapter's item count can
        // also include empty, header or footer views.
        TestServer.waitFor(() -> !((BaseQuickAdapter) houses.getAdapter()).getData().isEmpty());
        assertEquals(1, houses.getAdapter().getItemCount());
        assertEquals("天河公园旁精装三房", rowText(houses, 0, R.id.tv_title));
        click(houses.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(broker).getNextStartedActivity();
        assertEquals(HouseDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("goods_id", 0));

        // Collecting the broker must add one agent_collects row. A new BrokerDetailsActivity for
        // the same agent must then load the icon as yellow, and its phone button goes through the
        // permission check.
        click(broker.findViewById(R.id.iv_shoucang));
        TestServer.waitFor(() -> server.store.table("agent_collects").size() == 1);
        BrokerDetailsActivity again = Robolectric.buildActivity(BrokerDetailsActivity.class, intent).setup().get();
        TestServer.waitFor(() -> image(again, R.id.iv_shoucang) == R.mipmap.collect_yellow);
        callsOnceAllowed(again, again.findViewById(R.id.ll_phone), "13900000001");
    }

    @Test
    public void findBrokersFiltersByKeywordAndAreaAndOpensTheBroker() throws Exception {
        // All 4 brokers load first. A search action with a keyword narrows the list to 1. Clearing
        // the text, with no further search action, is expected to bring all 4 back.
        FindBrokersActivity find = Robolectric.buildActivity(FindBrokersActivity.class).setup().get();
        RecyclerView list = find.findViewById(R.id.mRecyclerView);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 4);
        EditText search = find.findViewById(R.id.et_search);
        search.setText("鹏城");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("陈经理", rowText(list, 0, R.id.tv_realname));
        search.setText("");
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 4);

        ViewGroup wheels = find.findViewById(R.id.optionspicker);
        // The first wheel is filled asynchronously and must hold 3 entries before one can be
        // picked. Confirming with tv_sure then filters the list to the broker of that area.
        TestServer.waitFor(() -> ((WheelView) wheels.getChildAt(0)).getItems().size() == 3);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(1); // 广东省 广州市 天河区
        click(find.findViewById(R.id.tv_sure));
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("王经理", rowText(list, 0, R.id.tv_realname));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(1, ((AgentInfoBean) shadowOf(find).getNextStartedActivity().getSerializableExtra("agent_info")).getId());
        // The phone icon of the row itself, not the row, opens the call dialog.
        callsOnceAllowed(find, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_phone), "13900000001");
    }

    @Test
    public void chosenBrokerGoesBackToTheForm() throws Exception {
        BrokersActivity brokers = Robolectric.buildActivity(BrokersActivity.class).setup().get();
        RecyclerView list = brokers.findViewById(R.id.mRecyclerView);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The returned text is unused. The call is made only so the list is laid out and row 2's
        // holder exists for the click below.
        rowText(list, 2, R.id.tv_Name);
        click(list.findViewHolderForAdapterPosition(2).itemView);
        // After row 2 is picked, the done button finishes with result code 100, index 3 and that
        // row's name.
        click(withText(brokers.getWindow().getDecorView(), "完成"));
        assertEquals(100, shadowOf(brokers).getResultCode());
        assertEquals(3, shadowOf(brokers).getResultIntent().getIntExtra("index", 0));
        assertEquals("陈经理", shadowOf(brokers).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void entrustedBrokersAreThoseOfTheUsersGoods() throws Exception {
        AccountFixture.signIn(server, 2); // user 2's seeded goods have no broker
        // The inserted row gives user 2 a house with broker 3, so exactly that broker must be
        // listed and opened.
        JsonObject goods = new JsonObject();
        goods.addProperty("ptype", 1);
        goods.addProperty("uid", 2);
        goods.addProperty("agent_id", 3);
        goods.addProperty("title", "我的房子");
        server.store.insert("goods", goods);
        EntrustedBrokerActivity entrusted = Robolectric.buildActivity(EntrustedBrokerActivity.class).setup().get();
        RecyclerView list = entrusted.findViewById(R.id.mRecyclerView);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("陈经理", rowText(list, 0, R.id.tv_realname));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(3, ((AgentInfoBean) shadowOf(entrusted).getNextStartedActivity().getSerializableExtra("agent_info")).getId());
        callsOnceAllowed(entrusted, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_phone), "13900000003");
    }

    @Test
    public void collectedBrokersAreCalledOnceTheCallIsAllowed() throws Exception {
        AccountFixture.signIn(server, 1);
        JsonObject collect = new JsonObject();
        collect.addProperty("uid", 1);
        collect.addProperty("agent_id", 2);
        server.store.insert("agent_collects", collect);
        // Index 5 opens the page of collected brokers, and the list is read from the fragment that
        // the pager adapter returns for page 5. The inserted agent_collects row must produce one
        // row for broker 2.
        Activity mine = Robolectric.buildActivity(MyCollectActivity.class, intent(MyCollectActivity.class).putExtra("index", 5)).setup().get();
        ViewPager pager = mine.findViewById(R.id.vp);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(5).getView().findViewById(R.id.mRecyclerView);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("李经理", rowText(list, 0, R.id.tv_realname));
        callsOnceAllowed(mine, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_phone), "13900000002");
    }

    @Test
    public void brokerChoiceWithNothingLoadedStaysOpen() throws Exception {
        // The house.server property points the app at port 1, where nothing answers.
        System.setProperty("house.server", "http://127.0.0.1:1/"); // nothing answers: the brokers never load
        BrokersActivity brokers = Robolectric.buildActivity(BrokersActivity.class).setup().get();
        // Any toast counts as the sign that loading failed, whatever its text. Tapping done with
        // no broker loaded must leave the screen open.
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        click(withText(brokers.getWindow().getDecorView(), "完成"));
        assertFalse(brokers.isFinishing());
    }
}
