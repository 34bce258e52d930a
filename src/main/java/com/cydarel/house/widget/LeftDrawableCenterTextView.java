package com.cydarel.house.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A text whose left drawable stays next to it: drawable and text are centred together in the
 * view.
 */
public class LeftDrawableCenterTextView extends AppCompatTextView {

    public LeftDrawableCenterTextView(Context context) {
        this(context, null);
    }

    public LeftDrawableCenterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LeftDrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Laid out from the left, then the whole is moved to the middle in onDraw.
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = left.getIntrinsicWidth() + getCompoundDrawablePadding() + textWidth;
            float space = getWidth() - getPaddingLeft() - getPaddingRight();
            canvas.translate(Math.max(0, (space - bodyWidth) / 2), 0);
        }
        super.onDraw(canvas);
    }
}
