/* Stand-in for the Android-PickerView library (not served by the registry): the shell shared by
 * the pickers, a bottom dialog with a cancel / title / confirm bar above the wheels. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    /** The row the subclass puts its wheels in. */
    protected final LinearLayout wheelsView;
    private final LinearLayout rootView;
    private Dialog dialog;

    /**
     * The title bar and wheel row are always built in code here; the library inflates its own
     * layout, or options.layoutRes handed to customListener, which this stub never calls.
     */
    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        Context context = options.context;
        int padding = dp(context, 12);

        RelativeLayout titleBar = new RelativeLayout(context);
        titleBar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = text(context, options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickerOptions.cancelListener != null) {
                    mPickerOptions.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleBar.addView(cancel, cancelParams);

        TextView title = text(context, options.textContentTitle, options.textColorTitle, options.textSizeTitle);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(title, titleParams);

        TextView submit = text(context, options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel);
        submit.setPadding(padding, padding, padding, padding);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleBar.addView(submit, submitParams);

        wheelsView = new LinearLayout(context);
        wheelsView.setOrientation(LinearLayout.HORIZONTAL);
        wheelsView.setBackgroundColor(options.bgColorWheel);

        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(wheelsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Confirm was pressed: report the wheels to the listener. */
    protected abstract void onSubmit(View v);

    /**
     * This stub always shows the picker in a Dialog at the bottom of the window. The library does
     * that only when isDialog is set; otherwise it lays its view over the activity's decor view or
     * options.decorView. decorView, isDialog and outSideColor have no effect here.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(mPickerOptions.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static TextView text(Context context, String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
