package com.cydarel.house.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A one-column grid whose scrolling can be turned off, for lists laid inside a scrolling page.
 */
public class CustomGridLayoutManager extends GridLayoutManager {
    private boolean scrollEnabled = true;

    public CustomGridLayoutManager(Context context) {
        super(context, 1);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
