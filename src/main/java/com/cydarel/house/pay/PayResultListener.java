package com.cydarel.house.pay;

/**
 * Hears how a payment ended.
 */
public interface PayResultListener {
    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
