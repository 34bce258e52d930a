/*
 * Binds SecondHandItemActivity's four @BindView fields to views found by id and clears them on
 * unbind.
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

public class SecondHandItemActivity_ViewBinding implements Unbinder {
  private SecondHandItemActivity target;

  @UiThread
  public SecondHandItemActivity_ViewBinding(SecondHandItemActivity target) {
    // With no root given, it searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHandItemActivity_ViewBinding(SecondHandItemActivity target, View source) {
    this.target = target;

    // A required view that is missing or of the wrong type fails here, and the quoted field name
    // appears in the error.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llMapFindhouse = Utils.findRequiredViewAsType(source, R.id.ll_map_findhouse, "field 'llMapFindhouse'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondHandItemActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.etSearch = null;
    target.llMapFindhouse = null;
    target.ivBack = null;
  }
}
