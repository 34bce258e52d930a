package com.cydarel.house;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cydarel.house.server.HouseServer;
import com.cydarel.house.ui.activity.SelectServicePayActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    private HouseServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AccountFixture.signIn(server, 1);
    }

    @Test
    public void payScreenShowsPricesAndThePublishStaysUnpaid() throws Exception {
        JsonObject mine = new JsonObject();
        mine.addProperty("uid", 1);
        int goodsId = server.store.insert("goods", mine).get("id").getAsInt();
        SelectServicePayActivity pay = Robolectric.buildActivity(SelectServicePayActivity.class,
                new Intent().putExtra("data", goodsId + "")).setup().get();
        TextView year = pay.findViewById(R.id.tv_yearPrice);
        TestServer.waitFor(() -> year.getText().length() > 0);
        assertEquals("¥899", year.getText().toString());
        assertEquals("¥9.90", ((TextView) pay.findViewById(R.id.tv_singlePrice)).getText().toString());

        click(pay.findViewById(R.id.ll_issue));
        click(pay.findViewById(R.id.iv_pay_type));
        TestServer.waitFor(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> orders = server.store.table("orders");
        assertEquals(1, orders.size());
        assertEquals("sigle", orders.get(0).get("service").getAsString());
        assertEquals(goodsId, orders.get(0).get("goods_id").getAsInt());
        assertEquals("unpaid", orders.get(0).get("status").getAsString());
    }

    /** A tap, then the main looper runs (the binding's click listener takes one tap per pass). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
