/*
 * ButterKnife view binding for FindBrokersActivity. The constructors look up the four bound views
 * under a root view and assign them to the activity's fields, and unbind clears those fields
 * again. unbind drops the target first, so a second call throws IllegalStateException.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.house.R;
import com.cydarel.house.widget.DropDownMenu;

public class FindBrokersActivity_ViewBinding implements Unbinder {
  private FindBrokersActivity target;

  @UiThread
  public FindBrokersActivity_ViewBinding(FindBrokersActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindBrokersActivity_ViewBinding(FindBrokersActivity target, View source) {
    this.target = target;

    // Each lookup fails when the view is missing or has another type, and the string names the
    // field in that error.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llMapFindhouse = Utils.findRequiredViewAsType(source, R.id.ll_map_findhouse, "field 'llMapFindhouse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindBrokersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.ivBack = null;
    target.etSearch = null;
    target.llMapFindhouse = null;
  }
}
