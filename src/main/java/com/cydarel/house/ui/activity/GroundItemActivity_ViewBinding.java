/*
 * Binds the four required views of GroundItemActivity by id from a source view into the activity's
 * fields, and clears those fields again on unbind. The one-argument constructor uses the activity
 * window's decor view as the source. findRequiredViewAsType finds each view and casts it to the
 * named class.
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

public class GroundItemActivity_ViewBinding implements Unbinder {
  private GroundItemActivity target;

  @UiThread
  public GroundItemActivity_ViewBinding(GroundItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroundItemActivity_ViewBinding(GroundItemActivity target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llMapFindhouse = Utils.findRequiredViewAsType(source, R.id.ll_map_findhouse, "field 'llMapFindhouse'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroundItemActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.etSearch = null;
    target.llMapFindhouse = null;
    target.ivBack = null;
  }
}
