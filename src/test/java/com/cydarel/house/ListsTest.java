/*
 * Exercises the list screens: the drop-down filter menu with its region wheel picker and single or
 * multi-select popups, keyword search, paging by drag and by scrolling, tag selection feeding the
 * recommend screen, and the paging rules of RefreshFragment through an in-memory subclass. Helpers
 * reach the menu's headers and popups by child index, lay lists out 1080 by 20000 pixels so every
 * row of a page becomes a child view, and waitShown waits until the shown titles equal the
 * expected ones, in order and count. Tests add or copy rows in server.store before opening a
 * screen to set up the counts they check.
 */
package com.cydarel.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.cydarel.house.base.RefreshFragment;
import com.cydarel.house.server.HouseServer;
import com.cydarel.house.ui.activity.CharacteristicHouseActivity;
import com.cydarel.house.ui.activity.FindBrokersActivity;
import com.cydarel.house.ui.activity.FindHouseForYouActivity;
import com.cydarel.house.ui.activity.FindHouseRecommendActivity;
import com.cydarel.house.ui.activity.GroundItemActivity;
import com.cydarel.house.ui.activity.HouseDetailsActivity;
import com.cydarel.house.ui.activity.HouseItemActivity;
import com.cydarel.house.ui.activity.LandActivity;
import com.cydarel.house.ui.activity.RecommendActivity;
import com.cydarel.house.ui.activity.RentHouseActivity;
import com.cydarel.house.ui.activity.SearchActivity;
import com.cydarel.house.ui.activity.SecondHandItemActivity;
import com.cydarel.house.ui.activity.SecondHandSaleActivity;
import com.google.gson.JsonObject;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Set again before each test; tests copy and insert store rows through it.
     */
    private HouseServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void houseListFiltersByPriceTabAndOpensDetails() throws Exception {
        // type 1 lists the two new houses; choosing a price range narrows the list to one.
        HouseItemActivity a = start(HouseItemActivity.class, extras("type", 1));
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitShown(list, R.id.tv_title, "南山海景新房", "天河公园旁精装三房");
        tab(a, 2).performClick();
        RecyclerView prices = popup(a, 2).findViewById(R.id.mRecyclerView);
        // Waits for the price popup's four rows before reading or tapping them.
        TestServer.waitFor(() -> rows(prices).size() == 4);
        assertEquals("3000-5000/㎡", ((TextView) rows(prices).get(2).findViewById(R.id.tv_content)).getText().toString());
        // Picking a row only marks it; the list reloads after tv_sure confirms, and the tab header
        // then shows the chosen range.
        rows(prices).get(2).performClick();
        popup(a, 2).findViewById(R.id.tv_sure).performClick();
        waitShown(list, R.id.tv_title, "天河公园旁精装三房");
        assertEquals("3000-5000/㎡", ((TextView) tab(a, 2)).getText().toString());
        rows(list).get(0).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(HouseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details Intent carries the row's goods id and the screen's type as ptype.
        assertEquals(1, details.getIntExtra("goods_id", 0));
        assertEquals(1, details.getIntExtra("ptype", 0));
    }

    @Test
    public void houseListFiltersByRegionPicker() throws Exception {
        HouseItemActivity a = start(HouseItemActivity.class, extras("type", 1));
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitShown(list, R.id.tv_title, "南山海景新房", "天河公园旁精装三房");
        tab(a, 0).performClick();
        // The first WheelView under optionspicker is taken as the province wheel.
        WheelView province = (WheelView) ((ViewGroup) popup(a, 0).findViewById(R.id.optionspicker)).getChildAt(0);
        assertEquals(Arrays.asList("不限", "广东省", "北京市"), names(province.getItems()));
        province.setCurrentItem(1); // 广东省, its first city and district: 广州市 天河区
        popup(a, 0).findViewById(R.id.tv_sure).performClick();
        waitShown(list, R.id.tv_title, "天河公园旁精装三房");
        // On this screen the region header shows the picked province, not the district.
        assertEquals("广东省", ((TextView) tab(a, 0)).getText().toString());
    }

    @Test
    public void regionBackToAnyListsEveryDistrictAgain() throws Exception {
        List<Class<? extends Activity>> screens = Arrays.asList(HouseItemActivity.class, SecondHandItemActivity.class,
                GroundItemActivity.class, FindBrokersActivity.class);
        int[] everywhere = {2, 2, 2, 4}; // new houses, second-hand goods, land, brokers
        for (int i = 0; i < screens.size(); i++) {
            // Only HouseItemActivity is given a type extra; the other screens start with no
            // extras.
            Activity a = start(screens.get(i), i == 0 ? extras("type", 1) : null);
            BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.mRecyclerView)).getAdapter();
            WheelView province = (WheelView) ((ViewGroup) popup(a, 0).findViewById(R.id.optionspicker)).getChildAt(0);
            int all = everywhere[i];
            // Waits for both the full list and the three-item province wheel, so the picks below
            // act on loaded data.
            TestServer.waitFor(() -> rows.getData().size() == all && province.getItems().size() == 3);
            for (int pick : new int[]{1, 0}) { // 广东省 广州市 天河区 (one of each), then 不限
                province.setCurrentItem(pick);
                popup(a, 0).findViewById(R.id.tv_sure).performClick();
                // Picking 广东省 leaves one row; picking 不限 afterwards must bring back the full count
                // rather than keep the last district.
                TestServer.waitFor(() -> rows.getData().size() == (pick == 1 ? 1 : all));
            }
        }
    }

    @Test
    public void pickersWaitForTheirLists() throws Exception {
        System.setProperty("house.server", "http://127.0.0.1:1/"); // nothing answers: the lists never load
        for (Class<? extends Activity> screen : Arrays.asList(HouseItemActivity.class, SecondHandItemActivity.class,
                GroundItemActivity.class, FindBrokersActivity.class)) {
            Activity a = start(screen, screen == HouseItemActivity.class ? extras("type", 1) : null);
            tab(a, 0).performClick();
            // Confirming the area picker before its list loads leaves the header at 区域.
            popup(a, 0).findViewById(R.id.tv_sure).performClick(); // the empty area picker
            assertEquals(screen.getSimpleName(), "区域", ((TextView) tab(a, 0)).getText().toString());
        }
        FindHouseForYouActivity find = start(FindHouseForYouActivity.class, null);
        // The latest dialog at this point is the screen's loading dialog; the menus tapped below
        // must not replace it.
        Dialog loading = ShadowDialog.getLatestDialog();
        for (int menu : new int[]{R.id.menu_house_price, R.id.menu_house_moudle, R.id.menu_house_region}) {
            find.findViewById(menu).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle(); // ends the click's debounce
        }
        assertSame(loading, ShadowDialog.getLatestDialog()); // no empty picker opens, as with 类型 and 面积
    }

    @Test
    public void secondHandListSearchesKeywordAndOpensDetails() throws Exception {
        SecondHandItemActivity a = start(SecondHandItemActivity.class, null);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitShown(list, R.id.tv_other_title, "八成新双门冰箱", "九成新实木餐桌");
        EditText search = a.findViewById(R.id.et_search);
        search.setText("餐桌");
        // The keyword search runs from the keyboard's search action, not from a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitShown(list, R.id.tv_other_title, "九成新实木餐桌");
        // The second-hand row shows its condition as 9成新.
        assertEquals("9成新", ((TextView) rows(list).get(0).findViewById(R.id.tv_other_newold)).getText().toString());
        rows(list).get(0).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        // Second-hand goods open details with ptype 3.
        assertEquals(7, details.getIntExtra("goods_id", 0));
        assertEquals(3, details.getIntExtra("ptype", 0));
    }

    @Test
    public void landListFiltersBySaleOrRentAndOpensDetails() throws Exception {
        GroundItemActivity a = start(GroundItemActivity.class, null);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitShown(list, R.id.tv_ground_title, "南山工业用地出租", "天河商业用地出售");
        tab(a, 1).performClick();
        RecyclerView types = popup(a, 1).findViewById(R.id.mRecyclerView);
        // The sale-or-rent popup has three rows, picked by position.
        TestServer.waitFor(() -> rows(types).size() == 3);
        rows(types).get(2).performClick(); // 出租
        popup(a, 1).findViewById(R.id.tv_sure).performClick();
        waitShown(list, R.id.tv_ground_title, "南山工业用地出租");
        // Rented land shows its price unit per square metre per month.
        assertEquals("/㎡(月)", ((TextView) rows(list).get(0).findViewById(R.id.tv_ground_unit)).getText().toString());
        rows(list).get(0).performClick();
        assertEquals(6, shadowOf(a).getNextStartedActivity().getIntExtra("goods_id", 0));
    }

    @Test
    public void searchOpensHouseListWithKeyword() throws Exception {
        SearchActivity search = start(SearchActivity.class, null);
        ((EditText) search.findViewById(R.id.et_search)).setText("海景");
        // Opening the house list passes the keyword as the title extra, and the list screen puts
        // it back in its search box.
        search.findViewById(R.id.tv_search).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(HouseItemActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("海景", next.getStringExtra("title"));
        HouseItemActivity list = Robolectric.buildActivity(HouseItemActivity.class, next).setup().get();
        assertEquals("海景", ((EditText) list.findViewById(R.id.et_search)).getText().toString());
        waitShown(list.findViewById(R.id.mRecyclerView), R.id.tv_title, "南山海景新房");
    }

    @Test
    public void recommendationsPageRefreshAndShowEmpty() throws Exception {
        for (int i = 1; i <= 11; i++) {
            // Eleven copies of goods 1, titled 推荐新房1 to 推荐新房11; with the two seeded houses they
            // give 13 matching rows.
            JsonObject g = server.store.find("goods", 1).deepCopy();
            g.addProperty("title", "推荐新房" + i);
            server.store.insert("goods", g);
        }
        Bundle extras = extras("type", 1);
        extras.putInt("recommend_type", 4);
        RecommendActivity a = start(RecommendActivity.class, extras);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        TestServer.waitFor(() -> shown(list, R.id.tv_title).size() == 10); // first page replaces
        // The newest copy comes first.
        assertEquals("推荐新房11", shown(list, R.id.tv_title).get(0));
        pull(a.findViewById(R.id.mRefreshLayout), -400);
        // 13 rows at ten per page: the first page holds 10, the second adds the last 3, and the
        // seeded house is row 12.
        TestServer.waitFor(() -> shown(list, R.id.tv_title).size() == 13); // next page appends
        assertEquals("天河公园旁精装三房", shown(list, R.id.tv_title).get(12));
        pull(a.findViewById(R.id.mRefreshLayout), -400);
        // The third drag returns nothing new; the wait ends when the loading dialog is no longer
        // showing.
        TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(13, shown(list, R.id.tv_title).size()); // the short page ended it
        pull(a.findViewById(R.id.mRefreshLayout), 400);
        TestServer.waitFor(() -> shown(list, R.id.tv_title).size() == 10); // refresh starts again

        Bundle rent = extras("type", 3);
        rent.putInt("recommend_type", 2);
        // Rent with recommend_type 2 has no matches, so the list shows a single 暂无数据 row.
        RecommendActivity empty = start(RecommendActivity.class, rent);
        RecyclerView none = empty.findViewById(R.id.mRecyclerView);
        TestServer.waitFor(() -> rows(none).size() == 1 && "暂无数据".equals(text(rows(none).get(0))));
    }

    @Test
    public void findBrokersPagesOnAndRefreshes() throws Exception {
        // 22 copies of agent 1 join the seeded agents, 26 in all: pages of 10, 10 and 6.
        for (int i = 1; i <= 22; i++) server.store.insert("agents", server.store.find("agents", 1).deepCopy());
        FindBrokersActivity a = start(FindBrokersActivity.class, null);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        for (int n : new int[]{10, 20}) { // scrolled to its end, the list loads the next page
            TestServer.waitFor(() -> list.getAdapter().getItemCount() == n);
            // Scrolling far past the end reaches the last row, which asks for the next page.
            list.scrollBy(0, 100000);
        }
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 26); // page 3
        // Returns the list to its top before the downward drag starts the refresh.
        list.scrollBy(0, -100000);
        pull(a.findViewById(R.id.mRefreshLayout), 400);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 10); // the refresh starts again
    }

    @Test
    public void findHouseForYouSendsTagsAndListsMatches() throws Exception {
        FindHouseForYouActivity a = start(FindHouseForYouActivity.class, null);
        TagFlowLayout tags = a.findViewById(R.id.id_flowlayout);
        // Five tag views are the tags the server returned; the first is 宽带.
        TestServer.waitFor(() -> tags.getChildCount() == 5);
        assertEquals("宽带", ((TextView) tags.getChildAt(0)).getText().toString());
        tags.getChildAt(0).performClick();
        a.findViewById(R.id.iv_findHouse).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FindHouseRecommendActivity.class.getName(), next.getComponent().getClassName());
        // Both extras are strings: the type and the comma-joined ids of ticked tags.
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("1", next.getStringExtra("matching"));
        FindHouseRecommendActivity found = Robolectric.buildActivity(FindHouseRecommendActivity.class, next).setup().get();
        waitShown(found.findViewById(R.id.mRecyclerView), R.id.tv_title, "天河公园旁精装三房");
    }

    @Test
    public void findHouseForYouSendsNoTagsOnceUnticked() throws Exception {
        FindHouseForYouActivity a = start(FindHouseForYouActivity.class, null);
        TagFlowLayout tags = a.findViewById(R.id.id_flowlayout);
        TestServer.waitFor(() -> tags.getChildCount() == 5);
        Intent next = null;
        // The first pass ticks tags 0 and 1 and sends 1,2; the same taps again untick both, so
        // matching is null.
        for (String sent : new String[]{"1,2", null}) { // 宽带 and 停车位 ticked, then both unticked
            tags.getChildAt(0).performClick();
            tags.getChildAt(1).performClick();
            a.findViewById(R.id.iv_findHouse).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle(); // ends the click's debounce
            next = shadowOf(a).getNextStartedActivity();
            assertEquals(sent, next.getStringExtra("matching"));
        }
        FindHouseRecommendActivity found = Robolectric.buildActivity(FindHouseRecommendActivity.class, next).setup().get();
        // With no matching extra the recommend screen lists both houses.
        waitShown(found.findViewById(R.id.mRecyclerView), R.id.tv_title, "南山海景新房", "天河公园旁精装三房");
    }

    @Test
    public void characteristicTagsReturnToTheForm() {
        Bundle extras = new Bundle();
        // The tag names are passed as a Serializable ArrayList under matchingList.
        extras.putSerializable("matchingList", (Serializable) new ArrayList<>(Arrays.asList("宽带", "停车位", "空调")));
        CharacteristicHouseActivity a = start(CharacteristicHouseActivity.class, extras);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        rows(list).get(0).performClick();
        rows(list).get(2).performClick();
        // The 完成 button is found by its text anywhere in the window's view tree.
        TextView done = findText((ViewGroup) a.getWindow().getDecorView(), "完成");
        done.performClick();
        assertEquals(100, shadowOf(a).getResultCode());
        // The result code is 100, and selectedList carries the row positions tapped, 0 and 2, not
        // the tag names.
        assertEquals(Arrays.asList(0, 2), shadowOf(a).getResultIntent().getSerializableExtra("selectedList"));
    }

    @Test
    public void regionScreensShowThePickedDistrict() {
        for (Class<? extends Activity> screen : Arrays.asList(RentHouseActivity.class, SecondHandSaleActivity.class, LandActivity.class)) {
            Activity a = start(screen, null);
            tab(a, 0).performClick();
            // These screens build their region picker with no server data.
            ViewGroup wheels = popup(a, 0).findViewById(R.id.optionspicker);
            ((WheelView) wheels.getChildAt(0)).setCurrentItem(2); // 广东省 广州市 天河区
            popup(a, 0).findViewById(R.id.tv_sure).performClick();
            // Unlike HouseItemActivity, these screens show the picked district in the header.
            assertEquals(screen.getSimpleName(), "天河区", ((TextView) tab(a, 0)).getText().toString());
        }
    }

    @Test
    public void demoScreensConfirmTheMultiSelectTab() {
        for (Class<? extends Activity> screen : Arrays.asList(RentHouseActivity.class, SecondHandSaleActivity.class, LandActivity.class)) {
            Activity a = start(screen, null);
            String header = ((TextView) tab(a, 1)).getText().toString();
            tab(a, 1).performClick();
            popup(a, 1).findViewById(R.id.tv_sure).performClick(); // nothing tapped: row 0 (不限) stays chosen
            assertEquals(screen.getSimpleName(), header, ((TextView) tab(a, 1)).getText().toString());
            // The same popup list is reused when the tab opens again, so its rows keep their state
            // between confirms.
            RecyclerView list = popup(a, 1).findViewById(R.id.mRecyclerView);
            tab(a, 1).performClick();
            rows(list).get(2).performClick();
            rows(list).get(2).performClick(); // ticked and unticked: no row is chosen
            popup(a, 1).findViewById(R.id.tv_sure).performClick();
            assertEquals(screen.getSimpleName(), header, ((TextView) tab(a, 1)).getText().toString());
            tab(a, 1).performClick();
            rows(list).get(1).performClick();
            rows(list).get(2).performClick();
            popup(a, 1).findViewById(R.id.tv_sure).performClick();
            // Two ticked rows make the header read 多选.
            assertEquals(screen.getSimpleName(), "多选", ((TextView) tab(a, 1)).getText().toString());
        }
    }

    @Test
    public void refreshFragmentPagingRules() throws Exception {
        // Twelve items held in memory: with ten per page the first page is full and the second
        // holds two.
        PagedFragment f = new PagedFragment();
        for (int i = 1; i <= 12; i++) f.all.add("第" + i + "条");
        SearchActivity host = start(SearchActivity.class, null);
        // commitNow attaches the fragment at once, so its first load has run by the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertEquals(10, f.adapter.getData().size()); // first page replaces
        rows((RecyclerView) f.getView().findViewById(R.id.mRecyclerView)); // binding the last row asks for the next page
        TestServer.waitFor(() -> f.adapter.getData().size() == 12); // next page appends
        rows((RecyclerView) f.getView().findViewById(R.id.mRecyclerView));
        // Runs any load the second bind asked for; loads staying at 2 shows the short page stopped
        // paging.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, f.loads); // the short page ended paging
        f.setPageStart(0); // pages counted from 0
        f.onRefresh();
        // With page start 0 the refresh asks for offset 0 again, and the ten rows replace the
        // twelve.
        assertEquals(10, f.adapter.getData().size()); // the refreshed first page replaces the list
        f.all.clear();
        // With no items the refresh yields an empty page, shown as the 暂无数据 row.
        f.onRefresh();
        assertEquals("暂无数据", text(rows((RecyclerView) f.getView().findViewById(R.id.mRecyclerView)).get(0))); // empty result
    }

    /** A RefreshFragment list served from memory, page by page. */
    public static class PagedFragment extends RefreshFragment {
        /**
         * Every item the fragment can serve; lazyLoad slices it by page.
         */
        final List<String> all = new ArrayList<>();
        /**
         * Counts lazyLoad calls, so the test can see whether another page was asked for.
         */
        int loads;
        SelectedAdapter<String> adapter;

        @Override
        protected int getLayoutId() {
            return R.layout.custom_layout;
        }

        @Override
        protected void initEventAndData() {
            initRefreshLayout();
            initRecyclerView();
            // Rows use the item_characteristic_house layout and bind only tv_content.
            adapter = new SelectedAdapter<String>(R.layout.item_characteristic_house) {
                @Override
                public void onBindVH(BaseRVHolder holder, String item, int position) {
                    holder.setText(R.id.tv_content, item);
                }
            };
            mRecyclerView.setAdapter(adapter);
        }

        @Override
        protected void lazyLoad() {
            // Counted before slicing, so empty pages count too.
            loads++;
            // Offset mPage - PageStart picks the slice; if PAGE_COUNT is 10, as the ten-row
            // asserts expect, offset 0 gives 0 to 10, offset 1 gives 10 to 12, and offset 2 gives
            // 12 to 12, an empty page. Math.min keeps both ends within the list, and the copy
            // keeps the page valid after all is cleared.
            List<String> page = new ArrayList<>(all.subList(Math.min((mPage - PageStart) * PAGE_COUNT, all.size()),
                    Math.min((mPage - PageStart + 1) * PAGE_COUNT, all.size())));
            // The test relies on these calls to replace the data on the first page, append on
            // later ones, and stop asking for more after a short page.
            setLoadMore(adapter, page);
            handleLoadMore(mRecyclerView, adapter, page);
        }
    }

    /**
     * Builds an explicit Intent for the screen, adds the extras if given, and runs setup so the
     * screen is created and resumed.
     */
    private static <T extends Activity> T start(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Bundle extras(String key, int value) {
        Bundle b = new Bundle();
        b.putInt(key, value);
        return b;
    }

    /**
     * The menu's first child holds the tab headers in order, so child i is the header of tab i.
     */
    private static View tab(Activity a, int i) {
        ViewGroup menu = a.findViewById(R.id.dropDownMenu);
        return ((ViewGroup) menu.getChildAt(0)).getChildAt(i);
    }

    /**
     * The popup for tab i is reached through the menu's child 2 and then that view's child 2; a
     * change in the menu's view order breaks both tab and popup.
     */
    private static View popup(Activity a, int i) {
        ViewGroup menu = a.findViewById(R.id.dropDownMenu);
        return ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2)).getChildAt(i);
    }

    /** Lays the list out and returns its row views. */
    private static List<View> rows(RecyclerView list) {
        // 1080 by 20000 pixels makes every row of a loaded page a child; only laid-out children
        // are returned, in screen order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static List<String> shown(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Returns an empty list when no data is loaded, so an empty-state row without the id is
        // never read as a title.
        if (list.getAdapter() == null || ((BaseQuickAdapter) list.getAdapter()).getData().isEmpty()) return texts;
        for (View row : rows(list)) texts.add(((TextView) row.findViewById(id)).getText().toString());
        return texts;
    }

    private static void waitShown(RecyclerView list, int id, String... titles) throws InterruptedException {
        // Equal lists mean the same titles in the same order and count.
        TestServer.waitFor(() -> shown(list, id).equals(Arrays.asList(titles)));
    }

    private static String text(View v) {
        // A row that is not a TextView is taken to hold one as its first child, as the 暂无数据 rows
        // are read here.
        TextView t = v instanceof TextView ? (TextView) v : (TextView) ((ViewGroup) v).getChildAt(0);
        return t.getText().toString();
    }

    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        // The wheel items are compared through their toString values.
        for (Object o : items) names.add(o.toString());
        return names;
    }

    /**
     * Depth-first search in child order; returns the first TextView with that exact text, or null.
     */
    private static TextView findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
            if (v instanceof ViewGroup) {
                TextView found = findText((ViewGroup) v, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger drag on the refresh layout: down is positive (refresh), up negative (load more). */
    private static void pull(View layout, int dy) {
        // Events start at uptime and are 10 ms apart at x=500 from y=1000; for dy=400 the finger
        // goes 1000, 1200, 1400 and lifts at 1400, and the float division keeps half of an odd dy.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {1000, 1000 + dy / 2f, 1000 + dy, 1000 + dy};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 500, ys[i], 0));
        }
    }
}
