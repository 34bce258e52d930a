/*
 * Stand-in for the BaseToolbar library (not served by the registry): a title bar with a back
 * arrow, a centred title and right-hand texts, built through its Builder.
 */
package com.mirkowu.basetoolbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Builds a white bar 48dp high with a back arrow on the left, a centred title and an empty
 * right-hand row; the arrow calls onBackPressed only when the context is an Activity. Builder
 * makes the bar in its constructor and changes it in place, so build returns that same instance.
 * Each addRightText appends one text to the right-hand row, after those added before, with 12dp
 * padding on each side.
 */
public class BaseToolbar extends RelativeLayout {
    private final TextView titleView;
    private final LinearLayout rightLayout;

    public BaseToolbar(Context context) {
        super(context);
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        setBackgroundColor(Color.WHITE);

        TextView back = new TextView(context);
        back.setText("〈");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        back.setTextColor(Color.BLACK);
        back.setGravity(Gravity.CENTER);
        back.setPadding(height / 4, 0, height / 4, 0);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(back, backParams);
        back.setOnClickListener(v -> {
            if (context instanceof Activity) ((Activity) context).onBackPressed();
        });

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, rightParams);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public static class Builder {
        private final BaseToolbar toolbar;

        public Builder(Context context) {
            toolbar = new BaseToolbar(context);
        }

        public Builder setTitle(CharSequence title) {
            toolbar.titleView.setText(title);
            return this;
        }

        public Builder setBackgroundColor(int color) {
            toolbar.setBackgroundColor(color);
            return this;
        }

        public Builder addRightText(CharSequence text, int color, float sizeSp, View.OnClickListener listener) {
            TextView view = new TextView(toolbar.getContext());
            view.setText(text);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            int pad = (int) (12 * toolbar.getResources().getDisplayMetrics().density);
            view.setPadding(pad, 0, pad, 0);
            view.setOnClickListener(listener);
            toolbar.rightLayout.addView(view);
            return this;
        }

        public BaseToolbar build() {
            return toolbar;
        }
    }
}
