package com.cydarel.house;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Details, map, brokers, chat and system messages (issue 5), run from their screens against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    private HouseServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        EMClient.getInstance().logout(true, null);
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The visible view showing exactly this text. */
    private static View withText(View root, String text) {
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

    private static String rowText(RecyclerView list, int position, int id) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void mapReturnsThePickedPlaceToItsCaller() {
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class, intent(MapActivity.class));
        shadowOf(controller.get()).setCallingActivity(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class));
        MapActivity map = controller.setup().get();
        MapView view = map.findViewById(R.id.map);
        // a tap right of the centre moves the picked place east
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, view.getWidth() / 2f + 100, view.getHeight() / 2f, 0));
        ((EditText) map.findViewById(R.id.et_address)).setText("天河路1号");
        withText(map.getWindow().getDecorView(), "确定").performClick();

        assertEquals(MapActivity.RESULT_LOCATION, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(11.5522, result.getDoubleExtra("latitude", 0), 0.001);
        assertTrue(result.getDoubleExtra("longitude", 0) > 104.9245);
        assertEquals("天河路1号", result.getStringExtra("address"));
        assertTrue(map.isFinishing());
    }

    @Test
    public void mapOpenedToShowAPlaceMarksItAndOffersNoPick() {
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
        AccountFixture.signIn(server, 1);
        EMClient.getInstance().login("user1", "123456", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        EaseUser agent = new EaseUser("agent1");
        agent.setNickname("王经理");
        new DemoModel(RuntimeEnvironment.getApplication()).saveContact(agent);

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                intent(ChatActivity.class).putExtra("userId", "agent1").putExtra("name", "王经理")).setup().get();
        chat.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.et_content)).setText("您好，想看房");
        chat.findViewById(R.id.tv_send).performClick();
        assertEquals("您好，想看房", rowText(chat.findViewById(R.id.rv_chat), 0, R.id.tv_msg));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main4).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView conversations = main.findViewById(R.id.rv_conversation);
        assertEquals("王经理", rowText(conversations, 0, R.id.tv_name));
        assertEquals("您好，想看房", rowText(conversations, 0, R.id.tv_content));
        conversations.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("agent1", opened.getStringExtra("userId"));
        main.findViewById(R.id.ll_system_msg).performClick();
        assertEquals(SystemMsgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void systemMessagesShowTheUsersOwnAndEveryonesNewestFirst() throws Exception {
        AccountFixture.signIn(server, 1);
        SystemMsgActivity activity = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("您发布的房源已通过审核。", rowText(list, 0, R.id.tv_content));
        assertEquals("2024-03-01 12:00:00", rowText(list, 0, R.id.tv_title));
    }
}
