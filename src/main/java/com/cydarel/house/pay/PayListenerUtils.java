package com.cydarel.house.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens waiting for a payment's outcome; PayUtils tells each of them how it ended.
 */
public class PayListenerUtils {
    private static PayListenerUtils instance;
    private final List<PayResultListener> listeners = new ArrayList<>();

    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    public void addListener(PayResultListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }

    void addSuccess() {
        for (PayResultListener listener : new ArrayList<>(listeners)) listener.onPaySuccess();
    }

    void addError() {
        for (PayResultListener listener : new ArrayList<>(listeners)) listener.onPayError();
    }

    void addCancel() {
        for (PayResultListener listener : new ArrayList<>(listeners)) listener.onPayCancel();
    }
}
