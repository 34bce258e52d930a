package com.cydarel.house.pay;

import android.content.Context;

import com.cydarel.house.bean.PayBean;
import com.payment.sdk.PaymentClient;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * Hands a publishing-service order to its payment channel (1 WeChat, 2 Alipay, 3 UnionPay) and
 * tells the PayListenerUtils listeners how the channel answered.
 */
public class PayUtils {
    private static PayUtils instance;
    private static Context context;

    public static synchronized PayUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayUtils();
        }
        PayUtils.context = context;
        return instance;
    }

    public static void pay(int channel, PayBean order) {
        PaymentClient.pay(context, channel, order.getOrder_sn(), new PaymentClient.Callback() {
            @Override
            public void onResult(String status) {
                PayListenerUtils listeners = PayListenerUtils.getInstance(context);
                if (PaymentClient.SUCCESS.equals(status)) {
                    listeners.addSuccess();
                } else if (PaymentClient.CANCEL.equals(status)) {
                    ToastUtil.s("支付已取消");
                    listeners.addCancel();
                } else {
                    ToastUtil.s("支付失败");
                    listeners.addError();
                }
            }
        });
    }
}
