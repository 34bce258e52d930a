/*
 * Wires FindHouseForYouActivity's tab row and pager to the views with ids mTabLayout and
 * mViewPager, and undoes that on unbind. The binding keeps only target, which becomes null after
 * unbind, so a second call throws IllegalStateException.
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
 * Attaches the tab row and the pager of the three find-a-house pages.
 */
public class FindHouseForYouActivity_ViewBinding implements Unbinder {
  private FindHouseForYouActivity target;

  @UiThread
  public FindHouseForYouActivity_ViewBinding(FindHouseForYouActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindHouseForYouActivity_ViewBinding(FindHouseForYouActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHouseForYouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeat call fails the check above rather than clearing
    // again.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
