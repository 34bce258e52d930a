/*
 * Makes a RecyclerView measure its full content height so it can sit inside a scrolling parent.
 */
package com.cydarel.house.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView中嵌套Recyclerview不起作用,所采用的办法
 */
public class MaxRecyclerView extends RecyclerView {
    public MaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxRecyclerView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // MAX_VALUE >> 2 fits the 30-bit size field of a MeasureSpec; AT_MOST lets the height grow
        // to fit all items.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
