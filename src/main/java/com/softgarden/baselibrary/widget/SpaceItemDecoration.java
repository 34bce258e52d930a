package com.softgarden.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.softgarden.baselibrary.utils.DisplayUtil;

/**
 * A gap of setSpace dp after each item: below it in a vertical list, to its right in a
 * horizontal one, and both in a grid. The gap is painted when setSpaceColor gives it a colour.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private int space;
    private Paint paint;

    public SpaceItemDecoration(Context context) {
        this.context = context;
    }

    public SpaceItemDecoration setSpace(float spaceDp) {
        space = DisplayUtil.dip2px(context, spaceDp);
        return this;
    }

    public SpaceItemDecoration setSpaceColor(@ColorInt int color) {
        paint = new Paint();
        paint.setColor(color);
        return this;
    }

    /**
     * The right and bottom gaps of an item, as {right, bottom}.
     */
    private int[] gaps(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) return new int[]{space, space};
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            return new int[]{space, 0};
        }
        return new int[]{0, space};
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int[] gaps = gaps(parent);
        outRect.set(0, 0, gaps[0], gaps[1]);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) return;
        int[] gaps = gaps(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (gaps[0] > 0) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + gaps[0], child.getBottom() + gaps[1], paint);
            }
            if (gaps[1] > 0) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + gaps[1], paint);
            }
        }
    }
}
