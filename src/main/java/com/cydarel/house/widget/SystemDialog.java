/*
 * builder inflates the layout, finds the title, message, both buttons and the divider, and creates
 * the Dialog. Every other method uses those fields, so builder must be called first. Each setter
 * returns this for chaining. show decides whether the divider appears from the buttons' visibility
 * at that moment.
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
 * A prompt with a title, a message and up to two buttons; a button shows only once it is set,
 * and a click closes the dialog, then runs the button's listener.
 * <p>
 * {@code new SystemDialog(context).builder().setTitle(..).setMessage(..)
 * .setPositiveButton(text, listener).setNegativeButton(text, listener).show();}
 */
public class SystemDialog {
    private final Context context;
    private Dialog dialog;
    private View lineView;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvPositive;
    private TextView tvNegative;

    public SystemDialog(Context context) {
        this.context = context;
    }

    public SystemDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_system, null);
        tvTitle = view.findViewById(R.id.tv_system_title);
        tvMessage = view.findViewById(R.id.tv_system_message);
        tvPositive = view.findViewById(R.id.tv_system_positive);
        tvNegative = view.findViewById(R.id.tv_system_negative);
        lineView = view.findViewById(R.id.v_system_line);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    public SystemDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public SystemDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public SystemDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(tvPositive, text, listener);
        return this;
    }

    public SystemDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(tvNegative, text, listener);
        return this;
    }

    public SystemDialog setCancelable(boolean cancelable) {
        // With false, the Back key no longer closes the dialog, and only a button does.
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        // The divider between the buttons shows only when both are set. With one button or none,
        // it stays hidden.
        boolean both = tvPositive.getVisibility() == View.VISIBLE && tvNegative.getVisibility() == View.VISIBLE;
        lineView.setVisibility(both ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    private void setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        // Setting a button makes it visible, and nothing here hides it again, so a button once set
        // stays shown.
        button.setVisibility(View.VISIBLE);
        // Setting the same button again replaces its click handler. The dismiss always runs before
        // the listener, and a null listener simply closes the dialog.
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onClick(v);
        });
    }
}
