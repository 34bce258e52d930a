/*
 * Drives the main screen under Robolectric against the HouseServer that TestServer.start returns
 * before each test. The tests check that the home tab fills from server data and that each link
 * starts the expected activity with the expected extras. They also cover pull-to-refresh, the
 * offline fallback to earlier data, sign-in state on the me tab, and paging and article opening on
 * the news tab. The helpers lay RecyclerViews out at a fixed size so rows get bound, send drag
 * gestures, and read back the Intent recorded by Robolectric's activity shadow after each tap.
 * Each test builds its own MainActivity; the server field is the only state the tests share.
 */
package com.cydarel.house;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cydarel.house.databinding.ActivityScreenAdapterBindingImpl;
import com.cydarel.house.server.HouseServer;
import com.cydarel.house.ui.activity.AboutUsActivity;
import com.cydarel.house.ui.activity.BrokerDetailsActivity;
import com.cydarel.house.ui.activity.EntrustedBrokerActivity;
import com.cydarel.house.ui.activity.FindBrokersActivity;
import com.cydarel.house.ui.activity.FindHouseForYouActivity;
import com.cydarel.house.ui.activity.GroundItemActivity;
import com.cydarel.house.ui.activity.HouseItemActivity;
import com.cydarel.house.ui.activity.LoginActivity;
import com.cydarel.house.ui.activity.MainActivity;
import com.cydarel.house.ui.activity.MyIssueActivity;
import com.cydarel.house.ui.activity.MyYuYueActivity;
import com.cydarel.house.ui.activity.PersonalInforActivity;
import com.cydarel.house.ui.activity.RecommendActivity;
import com.cydarel.house.ui.activity.SearchActivity;
import com.cydarel.house.ui.activity.SecondHandItemActivity;
import com.cydarel.house.ui.activity.SelectServicePayActivity;
import com.cydarel.house.ui.activity.SettingActivity;
import com.cydarel.house.ui.activity.TextActivity;
import com.cydarel.house.ui.fragment.InformationFragment;
import com.cydarel.house.ui.test.testMvp.TestMvpActivity;
import com.cydarel.house.ui.webView.InformationWebViewActivity;
import com.cydarel.house.ui.webView.WebViewActivity;
import com.cydarel.house.widget.MenuOptionsView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home page, me page, news and the remaining screens, run from the main screen's tabs
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set again before every test; tests change server.store directly to shape what the screens
     * receive and what later requests return.
     */
    private HouseServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before each test method, so every test works with the server returned by this call.
        server = TestServer.start();
    }

    /** Lays the list out so its rows exist, and returns it. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Runs queued main-thread work first so adapter updates are in place before layout;
        // otherwise a row could lack a view holder and rowText would dereference null.
        ShadowLooper.idleMainLooper();
        // Exactly 480 by 4000 pixels, tall enough to lay out the first rows of each list at once;
        // a position below that height gets no holder and rowText throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Lays the list out, takes the holder bound at that adapter position, and reads the
        // TextView with the given id inside its row; it fails if the position is not laid out or
        // the row has no such view.
        return ((TextView) laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** A finger pulling the view's content by dy (down when positive). */
    private static void pull(View view, float dy) {
        // Four events at x=100 from y=500, 10 ms apart: for dy=400 the finger goes 500, 700, 900
        // and lifts at 900; a negative dy drags upward instead.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 500 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
    }

    /**
     * Casts without checking, so an id that is not a TextView throws ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view of the main screen's tab of this kind. */
    private static View tabView(MainActivity main, Class<? extends Fragment> kind) {
        // Returns the view of the first attached fragment of that class, or null if the tab's
        // fragment was never added, so callers click the tab and idle the looper first.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return f.getView();
        }
        return null;
    }

    /** Taps the view and returns the screen it opened. */
    private static Intent tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(); // lets the next tap through the click debouncing
        // getNextStartedActivity takes the Intent off the shadow's queue, so each tap reads only
        // its own launch; if the click started nothing it returns null and the caller's
        // getComponent throws.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The address Glide was asked to load into the view. */
    private static String loaded(View view) throws ReflectiveOperationException {
        // Reads the request object stored as the view's tag, then reflectively reads its private
        // field named model; a request class without that field throws NoSuchFieldException, and a
        // null model comes back as the text "null".
        Object request = view.getTag();
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }

    @Test
    public void homeIsFilledFromTheServerAndEveryLinkOpensItsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first group title turning non-empty is the signal that the home data from the server
        // has been bound.
        TestServer.waitFor(() -> text(main, R.id.tv_newhouse_title1).length() > 0);
        assertEquals("热门楼盘", text(main, R.id.tv_newhouse_title1));
        assertEquals("1套在售", text(main, R.id.tv_newhouse_title2));
        assertEquals("精选整租", text(main, R.id.tv_renthouse1));
        // brokers with the most goods on sale first
        assertEquals("王经理", rowText(main.findViewById(R.id.mRecyclerView), 0, R.id.tv_name));
        // The new-house list: its first row shows title 南山海景新房 and total price 8000, and tapping
        // it later passes goods_id 4.
        RecyclerView news = main.findViewById(R.id.ry_recycle_new);
        assertEquals("南山海景新房", rowText(news, 0, R.id.tv_title));
        assertEquals("8000", rowText(news, 0, R.id.tv_totalPrice));
        assertEquals("一居室", rowText(main.findViewById(R.id.ry_recycle_rent), 0, R.id.tv_Type));

        // Takes the banner's first child as its ViewPager; three adapter pages are expected.
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        // Tapping the first banner page opens WebViewActivity with the banner's title and a data
        // address ending in the ad page path.
        pages.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("新房团购季", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("data").endsWith("/page/ad_new_house.html"));

        // Each tap below checks one home link; tv_1 passes type 1 rather than naming a screen.
        assertEquals(1, tap(main, R.id.tv_1).getIntExtra("type", -1));
        assertEquals(HouseItemActivity.class.getName(), tap(main, R.id.tv_6).getComponent().getClassName());
        assertEquals(GroundItemActivity.class.getName(), tap(main, R.id.tv_4).getComponent().getClassName());
        assertEquals(FindBrokersActivity.class.getName(), tap(main, R.id.tv_5).getComponent().getClassName());
        assertEquals(FindHouseForYouActivity.class.getName(), tap(main, R.id.tv_7).getComponent().getClassName());
        assertEquals(SecondHandItemActivity.class.getName(), tap(main, R.id.tv_8).getComponent().getClassName());
        assertEquals(SearchActivity.class.getName(), tap(main, R.id.tv_search).getComponent().getClassName());
        // The map link passes its latitude as a double; the check allows 0.01 either side of
        // 11.55.
        assertEquals(11.55, tap(main, R.id.ll_map_findhouse).getDoubleExtra("lat", 0), 0.01);
        // The rent recommend group opens RecommendActivity with type 3 and recommend_type 2, while
        // the more-new link passes recommend_type 4.
        Intent group = tap(main, R.id.ll_recommend_renthouse2);
        assertEquals(RecommendActivity.class.getName(), group.getComponent().getClassName());
        assertEquals(3, group.getIntExtra("type", 0));
        assertEquals(2, group.getIntExtra("recommend_type", 0));
        assertEquals(4, tap(main, R.id.tv_more_new).getIntExtra("recommend_type", 0));
        // The news list was laid out earlier, but laidOut runs again so the holder exists after
        // the taps above.
        laidOut(news).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(4, shadowOf(main).getNextStartedActivity().getIntExtra("goods_id", 0));
        laidOut(main.findViewById(R.id.mRecyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(BrokerDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeRefreshesOnPullAndShowsTheCacheWhenOffline() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> text(main, R.id.tv_newhouse_title1).length() > 0);
        // Moves goods 1 to recommend_type 2 before the pull, so after the refresh group 4 counts
        // two on sale and group 2 drops to zero.
        server.store.find("goods", 1).addProperty("recommend_type", 2);
        // A 400-pixel downward drag on the refresh layout starts a reload of the home data.
        pull(main.findViewById(R.id.mRefreshLayout), 400);
        TestServer.waitFor(() -> text(main, R.id.tv_newhouse_title4).equals("2套在售"));
        assertEquals("0套在售", text(main, R.id.tv_newhouse_title2));

        // With no active network and an emptied store, the second screen can only show data kept
        // from the refresh above; it still shows 2套在售, the refreshed count.
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        server.store.reset();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the offline load post its results before the title is read.
        ShadowLooper.idleMainLooper();
        assertEquals("2套在售", text(offline, R.id.tv_newhouse_title4));
    }

    @Test
    public void mePageLeadsToLoginSignedOutAndShowsTheAccountOnReturnSignedIn() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // main5 switches to the me tab; the idle lets the fragment attach before its views are
        // read.
        main.findViewById(R.id.main5).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("未登录", text(main, R.id.tv_NickName));
        // Signed out, tapping the 新房 count opens LoginActivity instead of a list.
        assertEquals(LoginActivity.class.getName(), tap(main, R.id.tv_my1).getComponent().getClassName());
        main.findViewById(R.id.ll_clear).performClick();
        // Clearing the cache updates the size label to 0.00MB and shows a completion toast.
        assertEquals("0.00MB", text(main, R.id.tv_cache));
        assertEquals("清空完成", ShadowToast.getTextOfLatestToast());

        // After sign-in, a collect row links uid 1 to goods 3, which the page is expected to count
        // under 租房.
        AccountFixture.signIn(server, 1);
        JsonObject collect = new JsonObject();
        collect.addProperty("uid", 1);
        collect.addProperty("goods_id", 3);
        server.store.insert("collects", collect);
        screen.pause().stop().restart().start().resume(); // back from the login screen
        // Both the nickname and the 租房 count must update, so the wait covers the account reply and
        // the collects reply.
        TestServer.waitFor(() -> text(main, R.id.tv_NickName).equals("张先生") && text(main, R.id.tv_my3).equals("租房(1)"));
        assertEquals("新房(0)", text(main, R.id.tv_my1));
        assertEquals("立即开通", text(main, R.id.tv_pay));
        // tv_my5 passes index 5 to the screen it opens.
        assertEquals(5, tap(main, R.id.tv_my5).getIntExtra("index", 0));
        assertEquals(SettingActivity.class.getName(), tap(main, R.id.iv_setting).getComponent().getClassName());
        // The personal info screen built from the tap's Intent shows the current nickname in its
        // edit field.
        Intent info = tap(main, R.id.ll_personnal_infor);
        EditText nickname = Robolectric.buildActivity(PersonalInforActivity.class, info).setup().get().findViewById(R.id.et_nick_name);
        assertEquals("张先生", nickname.getText().toString());
        // Once signed in, tv_pay opens the service payment screen.
        assertEquals(SelectServicePayActivity.class.getName(), tap(main, R.id.tv_pay).getComponent().getClassName());
        assertEquals(MyIssueActivity.class.getName(), tap(main, R.id.ll_my_issue).getComponent().getClassName());
        assertEquals(MyYuYueActivity.class.getName(), tap(main, R.id.ll_my_yuyue).getComponent().getClassName());
        assertEquals(EntrustedBrokerActivity.class.getName(), tap(main, R.id.ll_my_broker).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), tap(main, R.id.ll_about_us).getComponent().getClassName());
    }

    @Test
    public void newsTabPagesTheListAndOpensAnArticle() throws Exception {
        // News 4 gets two comma-separated pictures before the screen loads, so the row type check
        // at position 3 covers the two-picture case.
        server.store.find("news", 4).addProperty("pic", "news4a.jpg,news4b.jpg");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main2).performClick();
        ShadowLooper.idleMainLooper();
        View tab = tabView(main, InformationFragment.class);
        RecyclerView list = tab.findViewById(R.id.mRecyclerView);
        // Ten rows are the first page of the news list.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // newest first; three pictures take the first row type, one picture the second
        assertEquals("楼市新政出台，首套房首付比例下调", rowText(list, 0, R.id.tv_title));
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertEquals(1, list.getAdapter().getItemViewType(1));
        // two pictures take the one-picture row, which shows the first
        assertEquals(1, list.getAdapter().getItemViewType(3));
        assertTrue(loaded(laidOut(list).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_1)).endsWith("/news4a.jpg"));

        // A 400-pixel upward drag asks for the next page, which adds one row, 11 in all.
        pull(tab.findViewById(R.id.mRefreshLayout), -400);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("春节后租房市场迎来旺季", rowText(list, 10, R.id.tv_title));

        laidOut(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationWebViewActivity.class.getName(), open.getComponent().getClassName());
        // The article screen is built from the Intent the row tap recorded.
        InformationWebViewActivity article = Robolectric.buildActivity(InformationWebViewActivity.class, open).setup().get();
        // The bottom bar turning visible is the signal that the article detail arrived and its
        // counts were bound.
        TestServer.waitFor(() -> article.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        assertEquals("阅读 1", ((TextView) article.findViewById(R.id.tv_read)).getText().toString());
        assertEquals("点赞 12", ((TextView) article.findViewById(R.id.tv_like)).getText().toString());
        // Checks the HTML that the article screen passed to loadDataWithBaseURL, as recorded by
        // the WebView shadow.
        assertTrue(shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("租房合同签订前要注意的五件事"));
    }

    @Test
    public void testScreensAndTheDataBindingMapper() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // start launches through the given activity, so the Intent is read from main's shadow.
        TestMvpActivity.start(main);
        Intent open = shadowOf(main).getNextStartedActivity();
        TestMvpActivity mvp = Robolectric.buildActivity(TestMvpActivity.class, open).setup().get();
        mvp.findViewById(R.id.btn_test).performClick();
        assertEquals("房产", ShadowToast.getTextOfLatestToast());

        TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
        View content = text.findViewById(R.id.tv_content);
        // TextActivity is built without an Intent; its content view is expected to have a positive
        // top margin once set up.
        assertTrue(((ViewGroup.MarginLayoutParams) content.getLayoutParams()).topMargin > 0);

        MenuOptionsView row = new MenuOptionsView(main);
        row.setLeftText("清除缓存");
        assertEquals("清除缓存", ((TextView) row.findViewById(R.id.tv_title_left)).getText().toString());

        // getDataBinder gets no binding component here; the mapper must pick the binding class
        // from the layout id alone.
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = LayoutInflater.from(main).inflate(R.layout.activity_screen_adapter, null);
        ViewDataBinding binding = mapper.getDataBinder(null, root, R.layout.activity_screen_adapter);
        assertTrue(binding instanceof ActivityScreenAdapterBindingImpl);
        assertEquals(root, binding.getRoot());
        // getLayoutId maps the layout's binding tag back to its layout resource id.
        assertEquals(R.layout.activity_screen_adapter, mapper.getLayoutId("layout/activity_screen_adapter_0"));
        // In Android data binding, BR id 0 is _all, so the first dependency mapper must name it.
        assertEquals("_all", mapper.collectDependencies().get(0).convertBrIdToString(0));
    }
}
