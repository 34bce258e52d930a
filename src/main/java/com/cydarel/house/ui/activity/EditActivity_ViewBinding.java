/*
 * Fills EditActivity's tab row and pager fields from the view tree and nulls them on unbind.
 * target is the only state: set while bound, null afterwards.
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

public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  /**
   * Binds against the decor view, so the activity's content must be set first.
   */
  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(EditActivity target, View source) {
    this.target = target;

    // Throws at bind time if the id is absent or the view is not of the named type; the quoted
    // text names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditActivity target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind meets the null check above instead of
    // clearing the fields again.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
