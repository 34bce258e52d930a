/*
 * Assigns MyIssueActivity's tab strip and pager fields from the views with ids tab and vp, and
 * sets them back to null on unbind.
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

public class MyIssueActivity_ViewBinding implements Unbinder {
  private MyIssueActivity target;

  @UiThread
  public MyIssueActivity_ViewBinding(MyIssueActivity target) {
    // Uses the activity's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIssueActivity_ViewBinding(MyIssueActivity target, View source) {
    this.target = target;

    // Fails with a message naming the field when the id is missing or the view has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIssueActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
