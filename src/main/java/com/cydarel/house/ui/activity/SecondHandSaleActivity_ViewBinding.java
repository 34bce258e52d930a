/*
 * Wires SecondHandSaleActivity's drop-down menu view into its field and routes clicks on that view
 * to onViewClicked. unbind reverses both steps and may run only once.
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

public class SecondHandSaleActivity_ViewBinding implements Unbinder {
  private SecondHandSaleActivity target;

  private View dropDownMenuView;

  @UiThread
  public SecondHandSaleActivity_ViewBinding(SecondHandSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHandSaleActivity_ViewBinding(final SecondHandSaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no dropDownMenu view, so the activity layout must
    // contain that id.
    view = Utils.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu' and method 'onViewClicked'");
    target.mDropDownMenu = Utils.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    dropDownMenuView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one already handled.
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
    SecondHandSaleActivity target = this.target;
    // A second unbind fails fast, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;

    dropDownMenuView.setOnClickListener(null);
    dropDownMenuView = null;
  }
}
