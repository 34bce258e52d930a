/*
 * Binds the tab strip and the non-swiping pager of MyYuYueActivity into its fields, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root.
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

public class MyYuYueActivity_ViewBinding implements Unbinder {
  private MyYuYueActivity target;

  @UiThread
  public MyYuYueActivity_ViewBinding(MyYuYueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyYuYueActivity_ViewBinding(MyYuYueActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyYuYueActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
