/*
 * Each test starts the server and signs in user 1, opens screens with Robolectric, and drives them
 * by tapping views and popup windows. Server replies arrive asynchronously, so every check first
 * polls with TestServer.waitFor. Assertions read both the screens and server.store directly. The
 * helpers find a pager page's list and lay it out so its rows can be read, read row and tab texts,
 * and open a details or edit screen only once its data has loaded. Some tests edit store records
 * before opening a screen so that the screen loads the changed data.
 */
package com.cydarel.house;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import com.cydarel.house.server.HouseServer;
import com.cydarel.house.ui.activity.EditActivity;
import com.cydarel.house.ui.activity.HouseDetailsActivity;
import com.cydarel.house.ui.activity.MapActivity;
import com.cydarel.house.ui.activity.MyCollectActivity;
import com.cydarel.house.ui.activity.MyIssueActivity;
import com.cydarel.house.ui.activity.MyYuYueActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's own goods, their editing, collections and reservations, run from their
 * screens against the server stand-in, signed in as seed user 1.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGoodsTest {
    /**
     * A new server is started for every test in setUp.
     */
    private HouseServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Signing in needs the running server, so it comes after start.
        AccountFixture.signIn(server, 1);
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The list of page i of the screen's pager, laid out so its rows exist. */
    private static RecyclerView list(Activity screen, int page) {
        // Assumes the screen's layout has a ViewPager with id vp whose adapter is a
        // FragmentPagerAdapter.
        ViewPager pager = screen.findViewById(R.id.vp);
        // Takes the page fragment's view through the adapter, so the fragment must already have
        // built its view during setup.
        View content = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        RecyclerView list = content.findViewById(R.id.mRecyclerView);
        // Runs pending main-thread work, such as adapter updates, before the list is measured.
        ShadowLooper.idleMainLooper();
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is given a fixed 480 by 2000 size.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Throws a NullPointerException if the row at position is not laid out within the 2000 px
        // height.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String tab(Activity screen, int i) {
        // Tab labels carry a count in brackets, as in "新房(1)", which the tests compare as whole
        // strings.
        return String.valueOf(((TabLayout) screen.findViewById(R.id.tab)).getTabAt(i).getText());
    }

    /** Opens an item's details as the user would and waits until they are shown. */
    private static HouseDetailsActivity details(int goodsId) throws InterruptedException {
        HouseDetailsActivity details = Robolectric.buildActivity(HouseDetailsActivity.class,
                intent(HouseDetailsActivity.class).putExtra("goods_id", goodsId).putExtra("ptype", 1)).setup().get();
        TextView title = details.findViewById(R.id.tv_title_house);
        // A non-empty title marks that the details reply has arrived and been bound.
        TestServer.waitFor(() -> title.getText().length() > 0);
        return details;
    }

    @Test
    public void collectedHouseAppearsInItsTab() throws Exception {
        details(2).findViewById(R.id.iv_shoucang).performClick();
        // The server's collects table fills only when the request is handled, so the wait comes
        // before opening the collections screen.
        TestServer.waitFor(() -> !server.store.table("collects").isEmpty());

        Activity collect = Robolectric.buildActivity(MyCollectActivity.class,
                intent(MyCollectActivity.class).putExtra("index", 1)).setup().get();
        // The row count and the tab label may update at different times, so both are awaited
        // together.
        TestServer.waitFor(() -> list(collect, 1).getAdapter().getItemCount() == 1 && tab(collect, 1).equals("二手房(1)"));
        assertEquals("越秀老城区两房", rowText(list(collect, 1), 0, R.id.tv_title));
        assertEquals("新房(0)", tab(collect, 0));
    }

    @Test
    public void reservedHouseAppearsInItsTab() throws Exception {
        details(1).findViewById(R.id.ll_yueyue).performClick();
        // The click above opened a popup, and the application's latest popup is used to tap
        // iv_yuyue inside it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_yuyue).performClick();
        TestServer.waitFor(() -> !server.store.table("reserves").isEmpty());

        Activity yuyue = Robolectric.buildActivity(MyYuYueActivity.class).setup().get();
        TestServer.waitFor(() -> list(yuyue, 0).getAdapter().getItemCount() == 1 && tab(yuyue, 0).equals("新房(1)"));
        assertEquals("天河公园旁精装三房", rowText(list(yuyue, 0), 0, R.id.tv_title));
    }

    /** Taps row 0 of the list and then the item menu's entry. */
    private static void menu(RecyclerView list, int entry) {
        // A tap on a row opens a popup menu, and entry is the id of the view to tap in it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    @Test
    public void ownItemGoesOffTheShelfAndIsDeleted() throws Exception {
        Activity issue = Robolectric.buildActivity(MyIssueActivity.class).setup().get();
        // Seed user 1 owns one item on page 0, which is goods 21 as the later store lookups show.
        TestServer.waitFor(() -> list(issue, 0).getAdapter().getItemCount() == 1 && tab(issue, 0).equals("新房(1)"));
        assertEquals("珠江新城南向三房", rowText(list(issue, 0), 0, R.id.tv_title));

        menu(list(issue, 0), R.id.open_or_close);
        // The row's iv_invaild view becoming visible shows that the screen has applied the
        // server's answer.
        TestServer.waitFor(() -> list(issue, 0).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_invaild).getVisibility() == View.VISIBLE);
        assertEquals(0, server.store.find("goods", 21).get("status").getAsInt());

        menu(list(issue, 0), R.id.tv_delete);
        TestServer.waitFor(() -> tab(issue, 0).equals("新房(0)"));
        // The record is removed from the store, not only hidden.
        assertNull(server.store.find("goods", 21));
        // The adapter's own data must be empty as well as the tab count being 0.
        assertTrue(((BaseQuickAdapter) list(issue, 0).getAdapter()).getData().isEmpty());
    }

    /** Opens the edit form of house 21, renames it and sends it at the price. */
    private static Activity renameHouse21At(String price) throws InterruptedException {
        Activity edit = Robolectric.buildActivity(EditActivity.class,
                intent(EditActivity.class).putExtra("goods_id", 21).putExtra("ptype", 1)).setup().get();
        EditText title = edit.findViewById(R.id.et_title);
        // Waiting until the stored title is loaded keeps the reply from overwriting the text typed
        // below.
        TestServer.waitFor(() -> title.getText().toString().equals("珠江新城南向三房"));
        title.setText("珠江新城南向三房急售");
        ((EditText) edit.findViewById(R.id.et_price)).setText(price);
        // iv_issue sends the form.
        edit.findViewById(R.id.iv_issue).performClick();
        return edit;
    }

    @Test
    public void editedHouseIsSavedAndListed() throws Exception {
        Activity edit = renameHouse21At("5000");
        // The store is read only after the edit screen has finished.
        TestServer.waitFor(edit::isFinishing);
        JsonObject goods = server.store.find("goods", 21);
        // Fields not typed into the form are checked in the store, total_price as the string
        // "450000" and matching_name as "宽带,电梯".
        assertEquals("450000", goods.get("total_price").getAsString());
        assertEquals("宽带,电梯", goods.get("matching_name").getAsString());

        Activity issue = Robolectric.buildActivity(MyIssueActivity.class).setup().get();
        TestServer.waitFor(() -> list(issue, 0).getAdapter().getItemCount() == 1);
        assertEquals("珠江新城南向三房急售", rowText(list(issue, 0), 0, R.id.tv_title));
        assertEquals("5000", rowText(list(issue, 0), 0, R.id.tv_totalPrice));
    }

    @Test
    public void refusedEditChangesNothing() throws Exception {
        renameHouse21At("0");
        // With a price of "0" the test waits for the "请输入价格" toast and then checks that the stored
        // title is unchanged.
        TestServer.waitFor(() -> "请输入价格".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("珠江新城南向三房", server.store.find("goods", 21).get("title").getAsString());
    }

    /** Opens the edit form of one of the user's goods and waits until its details are shown. */
    private static Activity edit(int goodsId, int ptype) throws InterruptedException {
        Activity edit = Robolectric.buildActivity(EditActivity.class,
                intent(EditActivity.class).putExtra("goods_id", goodsId).putExtra("ptype", ptype)).setup().get();
        EditText price = edit.findViewById(R.id.et_price);
        // A filled price field marks that the goods' details have been loaded into the form.
        TestServer.waitFor(() -> price.getText().length() > 0);
        return edit;
    }

    @Test
    public void editedRentedLandStaysForRent() throws Exception {
        // The store record is changed before the form opens, so the form loads type 2 and the save
        // must keep it.
        server.store.find("goods", 24).addProperty("type", 2);
        Activity edit = edit(24, 2);
        ((EditText) edit.findViewById(R.id.et_price)).setText("12");
        edit.findViewById(R.id.iv_issue).performClick();
        TestServer.waitFor(edit::isFinishing);
        assertEquals("12", server.store.find("goods", 24).get("price").getAsString());
        assertEquals(2, server.store.find("goods", 24).get("type").getAsInt());
    }

    @Test
    public void editFormsOpenTheMapForGoodsWithoutCoordinates() throws Exception {
        // Each pair is a goods id and the ptype extra its edit form is opened with.
        for (int[] goods : new int[][]{{21, 1}, {24, 2}, {25, 3}}) {
            // Removing lat and lng from the store means the form loads the goods without
            // coordinates.
            server.store.find("goods", goods[0]).remove("lat");
            server.store.find("goods", goods[0]).remove("lng");
            Activity edit = edit(goods[0], goods[1]);
            edit.findViewById(R.id.ll_location).performClick();
            ShadowLooper.idleMainLooper(); // lets the binding take the next tap
            // getNextStartedActivity takes the intent off the queue, so each loop pass reads only
            // its own form's map launch.
            Intent map = shadowOf(edit).getNextStartedActivity();
            assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
            // With no coordinates loaded, the map is started without a lat extra.
            assertFalse(map.hasExtra("lat"));
        }
    }

    @Test
    public void editFormsWithoutASavedVideoOfferTheAddTile() throws Exception {
        // Each pair is a goods id and its ptype, and the stored record has no saved video.
        for (int[] goods : new int[][]{{21, 1}, {24, 2}}) {
            RecyclerView videos = edit(goods[0], goods[1]).findViewById(R.id.recycler_video);
            // Runs pending work so the video list has built its first child before it is read.
            ShadowLooper.idleMainLooper();
            // the add tile is the one without a delete button
            assertEquals(View.GONE, videos.getChildAt(0).findViewById(R.id.iv_delete).getVisibility());
        }
    }

    @Test
    public void pickedFeaturesAreShownByName() throws Exception {
        Activity edit = edit(21, 1);
        // A one-element array lets the lambda store the intent it read.
        ShadowActivity.IntentForResult[] features = new ShadowActivity.IntentForResult[1];
        TestServer.waitFor(() -> { // tapping again while the feature names are still loading
            edit.findViewById(R.id.ll_characteristic).performClick();
            ShadowLooper.idleMainLooper();
            features[0] = shadowOf(edit).getNextStartedActivityForResult();
            // Returning true stops the polling once the launched intent carries the matchingList
            // extra.
            return features[0].intent.getSerializableExtra("matchingList") != null;
        });
        // The result is sent for the same intent with request code 100, and selectedList [0, 2]
        // picks the first and third feature names.
        shadowOf(edit).receiveResult(features[0].intent, 100,
                new Intent().putExtra("selectedList", new ArrayList<>(Arrays.asList(0, 2))));
        // The picked indices 0 and 2 are shown as their names joined by a comma, "宽带,空调".
        assertEquals("宽带,空调", ((TextView) edit.findViewById(R.id.tv_charcter)).getText().toString());
    }
}
