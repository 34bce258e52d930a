/*
 * Builder inflates the phone layout, wires the call and cancel buttons and creates the Dialog. It
 * must run before setContent or show, which use the view and dialog it sets. The listeners are
 * read only when a button is clicked, so they can be set before or after Builder.
 */
package com.cydarel.house.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cydarel.house.R;

/**
 * Asks before calling: shows a phone number with 取消 and 呼叫. Either button closes the dialog,
 * then runs its listener.
 * <p>
 * {@code new PhoneDialog().Builder(context).setContent(number).setPhoneOnClickListener(..)
 * .setCancleOnClickListener(..).show();}
 */
public class PhoneDialog {
    private Dialog dialog;
    private TextView tvContent;
    private View.OnClickListener phoneListener;
    private View.OnClickListener cancelListener;

    public PhoneDialog Builder(Context context) {
        // The layout is inflated with no parent, so the root's layout parameters are left to the
        // dialog window.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_phone, null);
        tvContent = view.findViewById(R.id.tv_phone_content);
        view.findViewById(R.id.tv_phone_call).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so a listener that starts a call
            // or another screen does so with the dialog already closing.
            dialog.dismiss();
            if (phoneListener != null) phoneListener.onClick(v);
        });
        view.findViewById(R.id.tv_phone_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            if (cancelListener != null) cancelListener.onClick(v);
        });
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    /**
     * The phone number shown.
     */
    public PhoneDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public PhoneDialog setPhoneOnClickListener(View.OnClickListener listener) {
        this.phoneListener = listener;
        return this;
    }

    public PhoneDialog setCancleOnClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }
}
