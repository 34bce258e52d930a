/* Stand-in for the payment channels' SDKs (WeChat Pay, Alipay, UnionPay; not served by the
 * registry): takes an order for a channel and answers on the main thread, as the channels do
 * once their own screens close. No payment can be made here, so every order answers "fail"
 * (unpaid). */
package com.payment.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PaymentClient {
    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
    public static final String CANCEL = "cancel";

    public interface Callback {
        void onResult(String status);
    }

    private PaymentClient() {
    }

    /** @param channel 1 WeChat, 2 Alipay, 3 UnionPay */
    public static void pay(Context context, int channel, String orderSn, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(FAIL);
            }
        });
    }
}
