package com.softgarden.baselibrary.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A coloured line between the rows of a list (below each row but the last; beside each one in a
 * horizontal list).
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final int margin;
    private final Paint paint = new Paint();

    /**
     * A 1px line across a vertical list.
     */
    public ColorDividerDecoration(@ColorInt int color) {
        this(color, 1);
    }

    /**
     * A line size px thick across a vertical list.
     */
    public ColorDividerDecoration(@ColorInt int color, int size) {
        this(LinearLayoutManager.VERTICAL, color, size, 0);
    }

    /**
     * A line size px thick, for a list of the given LinearLayoutManager orientation, stopping
     * margin px short of both ends.
     */
    public ColorDividerDecoration(int orientation, @ColorInt int color, int size, int margin) {
        this.orientation = orientation;
        this.size = size;
        this.margin = margin;
        paint.setColor(color);
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                c.drawRect(child.getLeft() + margin, top, child.getRight() - margin, top + size, paint);
            } else {
                int left = child.getRight();
                c.drawRect(left, child.getTop() + margin, left + size, child.getBottom() - margin, paint);
            }
        }
    }
}
