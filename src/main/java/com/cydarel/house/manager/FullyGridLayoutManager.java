package com.cydarel.house.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 发布表单里的图片网格：网格放在滚动的表单中，按全部条目量出高度（自动测量），自身不滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
