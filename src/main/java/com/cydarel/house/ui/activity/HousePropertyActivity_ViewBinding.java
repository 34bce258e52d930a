/*
 * Finds HousePropertyActivity's tab row and pager by id and stores them in the activity. target is
 * the binding's only state, and unbind nulls it before clearing the two fields.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.house.R;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

/**
 * Binds HousePropertyActivity's tabs and pager. unbind clears them and may be called only once.
 */
public class HousePropertyActivity_ViewBinding implements Unbinder {
    private HousePropertyActivity target;

    @UiThread
    public HousePropertyActivity_ViewBinding(HousePropertyActivity target) {
        // The one-argument form searches from the decor view, so it must run after the activity's
        // content is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HousePropertyActivity_ViewBinding(HousePropertyActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HousePropertyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null before the fields are cleared, so a repeated unbind throws instead of
        // running twice.
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
