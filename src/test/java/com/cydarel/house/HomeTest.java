package com.cydarel.house;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cydarel.house.databinding.ActivityScreenAdapterBindingImpl;
import com.cydarel.house.server.HouseServer;
import com.cydarel.house.ui.activity.MainActivity;
import com.cydarel.house.ui.activity.TextActivity;
import com.cydarel.house.ui.test.testMvp.TestMvpActivity;
import com.cydarel.house.ui.webView.InformationWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home page, me page, news and the remaining screens (issue 9), run from the main screen's tabs
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HouseServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** Lays the list out so its rows exist, and returns it. */
    private static RecyclerView laidOut(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** A finger pulling the view's content by dy (down when positive). */
    private static void pull(View view, float dy) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 500 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
    }

    @Test
    public void newsTabPagesTheListAndOpensAnArticle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main2).performClick();
        TestServer.waitFor(() -> main.findViewById(R.id.mRecyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 10);
        RecyclerView list = main.findViewById(R.id.mRecyclerView);
        // newest first; three pictures take the first row type, one picture the second
        assertEquals("楼市新政出台，首套房首付比例下调", rowText(list, 0, R.id.tv_title));
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertEquals(1, list.getAdapter().getItemViewType(1));

        pull(main.findViewById(R.id.mRefreshLayout), -400);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("春节后租房市场迎来旺季", rowText(list, 10, R.id.tv_title));

        laidOut(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationWebViewActivity.class.getName(), open.getComponent().getClassName());
        InformationWebViewActivity article = Robolectric.buildActivity(InformationWebViewActivity.class, open).setup().get();
        TestServer.waitFor(() -> article.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        assertEquals("阅读 1", ((TextView) article.findViewById(R.id.tv_read)).getText().toString());
        assertEquals("点赞 12", ((TextView) article.findViewById(R.id.tv_like)).getText().toString());
        assertTrue(shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("租房合同签订前要注意的五件事"));
    }

    @Test
    public void testScreensAndTheDataBindingMapper() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestMvpActivity.start(main);
        Intent open = shadowOf(main).getNextStartedActivity();
        TestMvpActivity mvp = Robolectric.buildActivity(TestMvpActivity.class, open).setup().get();
        mvp.findViewById(R.id.btn_test).performClick();
        assertEquals("房产", ShadowToast.getTextOfLatestToast());

        TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
        View content = text.findViewById(R.id.tv_content);
        assertTrue(((ViewGroup.MarginLayoutParams) content.getLayoutParams()).topMargin > 0);

        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = LayoutInflater.from(main).inflate(R.layout.activity_screen_adapter, null);
        ViewDataBinding binding = mapper.getDataBinder(null, root, R.layout.activity_screen_adapter);
        assertTrue(binding instanceof ActivityScreenAdapterBindingImpl);
        assertEquals(root, binding.getRoot());
        assertEquals(R.layout.activity_screen_adapter, mapper.getLayoutId("layout/activity_screen_adapter_0"));
        assertEquals("_all", mapper.collectDependencies().get(0).convertBrIdToString(0));
    }
}
