/*
 * Robolectric tests of publishing: the main screen's publish tab, the house, land and second-hand
 * goods forms, the order in which the house form checks its fields, and the pay screen. Each test
 * starts from an emptied server store with user 1 signed in. It fills a form through the helpers
 * below, taps publish, and then reads the rows the server stored. Every tap is followed by a run
 * of the main looper, and anything that waits on a request is polled with TestServer.waitFor,
 * which keeps that looper running.
 */
package com.cydarel.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cydarel.house.server.HouseServer;
import com.cydarel.house.ui.activity.GroundActivity;
import com.cydarel.house.ui.activity.HousePropertyActivity;
import com.cydarel.house.ui.activity.MainActivity;
import com.cydarel.house.ui.activity.SecondHandActivity;
import com.cydarel.house.ui.activity.SelectServicePayActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * One HouseServer is shared by the whole run; only its store is emptied before each test.
     */
    private HouseServer server;

    @Before
    public void setUp() throws Exception {
        // start reuses the running server, points the house.server system property at its port and
        // resets the store, so no goods or orders carry over between tests.
        server = TestServer.start();
        // Signs in user 1 before any activity is built; the published goods are expected to carry
        // uid 1.
        AccountFixture.signIn(server, 1);
    }

    @Test
    public void publishTabOffersHouseLandAndSecondHandGoods() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the publish tab shows a list dialog of the kinds of listing.
        click(main.findViewById(R.id.main3));
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("房产", choices.getAdapter().getItem(0));
        assertEquals("土地", choices.getAdapter().getItem(1));
        // Position 2, the third entry after 房产 and 土地, starts the second-hand goods screen.
        choices.performItemClick(null, 2, 2);
        assertEquals(SecondHandActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void houseIsPublishedWithTheFieldsEnteredAndGoesToPay() throws Exception {
        HousePropertyActivity activity = Robolectric.buildActivity(HousePropertyActivity.class).setup().get();
        // The pager's page 1 is the second-hand house form.
        View form = page(activity, 1); // 二手房
        pick(form, R.id.ll_house_type);
        type(form, R.id.et_price, "2000000");
        type(form, R.id.et_acreage, "80");
        pick(form, R.id.ll_type);
        pick(form, R.id.ll_equity);
        pick(form, R.id.ll_district);
        type(form, R.id.et_address, "天河路1号");
        type(form, R.id.et_title, "地铁口两房");
        type(form, R.id.et_content_describe, "采光好");
        pick(form, R.id.ll_decorate);
        // Result code 100 with selectedList [0, 2] picks the first and third features, stored as
        // "宽带,空调".
        answer(activity, form.findViewById(R.id.ll_characteristic), 100, new Intent().putExtra("selectedList", new ArrayList<>(Arrays.asList(0, 2))));
        addMedia(activity, form, R.id.recycler_image, "room.jpg");
        addMedia(activity, form, R.id.recycler_video, "tour.mp4");
        answer(activity, form.findViewById(R.id.ll_house_broker), 100, new Intent().putExtra("index", 2).putExtra("name", "李经理"));
        // The location screen answers with code 101; the latitude is later stored as the string
        // "23.1".
        answer(activity, form.findViewById(R.id.ll_location), 101, new Intent().putExtra("latitude", 23.1).putExtra("longitude", 113.3));
        click(form.findViewById(R.id.iv_issue));

        // Pickers started earlier are skipped; the pay intent carries the new goods id as a
        // string.
        Intent pay = next(activity, SelectServicePayActivity.class);
        JsonObject g = server.store.find("goods", Integer.parseInt(pay.getStringExtra("data")));
        assertEquals(1, g.get("uid").getAsInt());
        assertEquals(1, g.get("ptype").getAsInt());
        assertEquals("二手房", g.get("type_name").getAsString());
        assertEquals("地铁口两房", g.get("title").getAsString());
        assertEquals("住宅", g.get("source_type_name").getAsString());
        assertEquals("2000000", g.get("total_price").getAsString());
        // Unit price is total over area: 2000000 / 80 = 25000.
        assertEquals("25000", g.get("unit_price").getAsString());
        assertEquals(1, g.get("section").getAsInt());
        assertEquals("70年产权", g.get("property_name").getAsString());
        assertEquals("简装修", g.get("decoration_name").getAsString());
        assertEquals("宽带,空调", g.get("matching_name").getAsString());
        assertEquals(1, g.get("province_id").getAsInt());
        // The broker's index 2 becomes agent_id 2.
        assertEquals(2, g.get("agent_id").getAsInt());
        assertEquals("23.1", g.get("lat").getAsString());
        assertTrue(g.get("img_url").getAsString().endsWith(".jpg"));
        assertTrue(g.get("video_url").getAsString().endsWith(".mp4"));
        // Publishing only stores the row; it stays unpaid until the pay screen settles it.
        assertEquals(false, g.get("paid").getAsBoolean());
    }

    @Test
    public void landIsPublishedAndARunningServiceNeedsNoPayment() throws Exception {
        // A publish deadline far in the future gives the user a running service, so the form
        // publishes without the pay screen.
        server.store.find("users", 1).addProperty("publish_deadline", "2999-01-01");
        GroundActivity activity = Robolectric.buildActivity(GroundActivity.class).setup().get();
        View form = page(activity, 1); // 土地出租
        type(form, R.id.et_price, "5");
        type(form, R.id.et_acreage, "2000");
        pick(form, R.id.ll_equity);
        pick(form, R.id.ll_district);
        type(form, R.id.et_address, "科技园3号");
        type(form, R.id.etTitle, "工业用地出租");
        type(form, R.id.et_content_describe, "水电齐全");
        addMedia(activity, form, R.id.recycler_image, "land.jpg");
        answer(activity, form.findViewById(R.id.ll_house_broker), 100, new Intent().putExtra("index", 3).putExtra("name", "陈经理"));
        click(form.findViewById(R.id.iv_issue));

        // With no pay screen, the success shows as a toast and the activity finishes.
        TestServer.waitFor(activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> rows = server.store.table("goods");
        // The test has no id for the new row, so it takes the last row of the table.
        JsonObject g = rows.get(rows.size() - 1);
        assertEquals(2, g.get("ptype").getAsInt());
        assertEquals("出租", g.get("type_name").getAsString());
        assertEquals("工业用地出租", g.get("title").getAsString());
        // The stored total is 10000, which is the price 5 times the 2000 area.
        assertEquals("10000", g.get("total_price").getAsString());
        assertEquals(3, g.get("agent_id").getAsInt());
    }

    @Test
    public void secondHandGoodsArePublishedFromTheirHost() throws Exception {
        SecondHandActivity activity = Robolectric.buildActivity(SecondHandActivity.class).setup().get();
        // Second-hand goods have one form, placed in fl_content rather than in a pager.
        View form = activity.findViewById(R.id.fl_content);
        type(form, R.id.et_price, "300");
        pick(form, R.id.ll_new_old);
        pick(form, R.id.ll_district);
        type(form, R.id.et_address, "中山路30号");
        type(form, R.id.etTitle, "九成新书桌");
        type(form, R.id.et_content_describe, "自提");
        addMedia(activity, form, R.id.recycler_image, "desk.jpg");
        click(form.findViewById(R.id.iv_issue));

        Intent pay = next(activity, SelectServicePayActivity.class);
        JsonObject g = server.store.find("goods", Integer.parseInt(pay.getStringExtra("data")));
        assertEquals(3, g.get("ptype").getAsInt());
        assertEquals("九成新书桌", g.get("title").getAsString());
        // The first entry of the condition picker is stored as grade 1.
        assertEquals(1, g.get("new_grade").getAsInt());
        assertEquals("300", g.get("price").getAsString());
    }

    @Test
    public void houseFormStopsAtTheFirstMissingField() throws Exception {
        HousePropertyActivity activity = Robolectric.buildActivity(HousePropertyActivity.class).setup().get();
        View form = page(activity, 0);
        // The row count before any attempt; every rejected attempt must leave it unchanged.
        int goods = server.store.table("goods").size();
        // Each expect taps publish on the form as filled so far, and the toast names the first
        // field still missing, so the order of these steps follows the order of the checks.
        expect(form, "请选择类型");
        pick(form, R.id.ll_house_type);
        expect(form, "请输入价格");
        type(form, R.id.et_price, "20000");
        expect(form, "请输入面积");
        type(form, R.id.et_acreage, "90");
        expect(form, "请选择户型");
        pick(form, R.id.ll_type);
        expect(form, "请选择区域");
        pick(form, R.id.ll_district);
        expect(form, "请输入地址");
        type(form, R.id.et_address, "天河路1号");
        expect(form, "请输入标题");
        type(form, R.id.et_title, "新盘");
        expect(form, "请输入描述");
        type(form, R.id.et_content_describe, "现房");
        expect(form, "请选择图片");
        // An .avi is refused with a toast and never uploaded, so addMedia does not wait for a new
        // tile.
        addMedia(activity, form, R.id.recycler_video, "tour.avi");
        assertEquals("请选择.mp4格式的图片上传", ShadowToast.getTextOfLatestToast());
        addMedia(activity, form, R.id.recycler_image, "room.jpg");
        // The broker is the last check reached here; without one, nothing is published.
        expect(form, "请选择经纪人");
        assertEquals(goods, server.store.table("goods").size());
    }

    @Test
    public void payScreenShowsPricesAndThePublishStaysUnpaid() throws Exception {
        JsonObject mine = new JsonObject();
        mine.addProperty("uid", 1);
        // A goods row owned by user 1, so the pay screen has a real id to order against.
        int goodsId = server.store.insert("goods", mine).get("id").getAsInt();
        SelectServicePayActivity pay = Robolectric.buildActivity(SelectServicePayActivity.class,
                new Intent().putExtra("data", goodsId + "")).setup().get();
        TextView year = pay.findViewById(R.id.tv_yearPrice);
        // The prices arrive from the server, so the test waits until the year price has text.
        TestServer.waitFor(() -> year.getText().length() > 0);
        assertEquals("¥899", year.getText().toString());
        assertEquals("¥9.90", ((TextView) pay.findViewById(R.id.tv_singlePrice)).getText().toString());

        // Choose the single service, then UnionPay, then submit; the order row records these
        // choices.
        click(pay.findViewById(R.id.ll_issue));
        click(pay.findViewById(R.id.yinlianpay));
        click(pay.findViewById(R.id.iv_pay_type));
        // The payment cannot complete in the test, so the screen reports 发布失败 while the order
        // stays unpaid.
        TestServer.waitFor(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> orders = server.store.table("orders");
        assertEquals(1, orders.size());
        // The service name is stored as "sigle".
        assertEquals("sigle", orders.get(0).get("service").getAsString());
        assertEquals(goodsId, orders.get(0).get("goods_id").getAsInt());
        assertEquals("yinlian", orders.get(0).get("pay_method").getAsString());
        assertEquals("unpaid", orders.get(0).get("status").getAsString());
    }

    /** Shows the pager's page and answers the form view of its fragment. */
    private static View page(Activity activity, int position) {
        // Running the looper after switching pages lets the fragment create its view; the
        // adapter's item for that position is the fragment whose view is returned.
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        pager.setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        return ((com.softgarden.baselibrary.base.FragmentBasePagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** A tap, then the main looper runs (the binding's click listener takes one tap per pass). */
    private static void click(View view) {
        // performClick alone does not run what the listener posts, so the looper is run after each
        // tap.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sets the text directly; no looper pass is needed because the form reads its fields on
     * publish.
     */
    private static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /** Opens the row's picker (tapping again while its list is still loading) and confirms its first entries. */
    private static void pick(View form, int row) throws InterruptedException {
        // The dialog open before the tap, so a picker dialog opened by the tap can be told apart
        // from it.
        Dialog before = ShadowDialog.getLatestDialog();
        // The district list is fetched from the server on every tap, so tapping again would only
        // start another request; the other rows are tapped again while their list is still
        // loading.
        boolean remote = row == R.id.ll_district; // each tap asks the server again
        click(form.findViewById(row));
        TestServer.waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // Done once a new dialog is showing and has its 确定 button.
            if (latest != before && latest.isShowing() && find(latest.getWindow().getDecorView(), "确定") != null) return true;
            if (!remote) click(form.findViewById(row));
            return false;
        });
        // Confirming without choosing keeps the first entries of each list.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** Taps the row, and the screen it opens answers with the result. */
    private static void answer(Activity activity, View row, int resultCode, Intent result) {
        click(row);
        // The intent started for a result by the tap; receiveResult hands it back to the activity
        // with the given code and data, as the opened screen would.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(opened.intent, resultCode, result);
        ShadowLooper.idleMainLooper();
    }

    /** Picks a new file through the grid's add tile; an .mp4 or .jpg is uploaded into the grid. */
    private static void addMedia(Activity activity, View form, int grid, String name) throws Exception {
        RecyclerView recycler = form.findViewById(grid);
        int before = media(recycler);
        // A three-byte file in a new temporary directory; only its name's extension matters to the
        // grid.
        File file = new File(Files.createTempDirectory("pick").toFile(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // The last tile in the grid is the add tile.
        answer(activity, recycler.getChildAt(recycler.getChildCount() - 1), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        // Only .jpg and .mp4 files are uploaded and gain a tile; any other file is refused, so
        // waiting would time out.
        if (name.endsWith(".jpg") || name.endsWith(".mp4")) {
            TestServer.waitFor(() -> media(recycler) > before);
        }
    }

    /** The grid's tiles that show a picked file (the add tile has no delete button). */
    private static int media(RecyclerView recycler) {
        // Counts tiles whose delete button is visible, which leaves out the add tile.
        int n = 0;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (recycler.getChildAt(i).findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }

    /** Waits for the screen to open the given one, passing over the pickers it opened before. */
    private static Intent next(Activity activity, Class<?> screen) throws InterruptedException {
        // A one-element array lets the lambda hand its result out.
        Intent[] found = new Intent[1];
        TestServer.waitFor(() -> {
            Intent i;
            // Each pass drains all started intents and keeps the latest one for the wanted screen,
            // so pickers started before it are passed over.
            while ((i = shadowOf(activity).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps publish and expects the form's message. */
    private static void expect(View form, String message) {
        click(form.findViewById(R.id.iv_issue));
        // Only the latest toast is checked, so each step's message must be the newest one shown.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static View find(View root, String text) {
        // Depth-first in child order; contentEquals compares against any CharSequence, such as a
        // Spanned text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null when no TextView under root shows exactly this text.
        return null;
    }
}
