/*
 * Binds LandActivity's dropDownMenu view to its field and sends clicks on it to onViewClicked
 * through a listener that drops rapid repeat clicks. unbind releases the field and the listener
 * and may run only once.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.house.R;
import com.cydarel.house.widget.DropDownMenu;

public class LandActivity_ViewBinding implements Unbinder {
  private LandActivity target;

  private View mDropDownMenuView;

  @UiThread
  public LandActivity_ViewBinding(LandActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandActivity_ViewBinding(final LandActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if source has no view with this id.
    view = Utils.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu' and method 'onViewClicked'");
    target.mDropDownMenu = Utils.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    mDropDownMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;

    mDropDownMenuView.setOnClickListener(null);
    mDropDownMenuView = null;
  }
}
