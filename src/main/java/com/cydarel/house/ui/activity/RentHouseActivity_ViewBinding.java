/*
 * Stores RentHouseActivity's drop-down menu and routes clicks on left_view to onViewClicked. The
 * clicked view is kept so that unbind can detach its listener; after unbind target is null and a
 * second call throws.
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

/**
 * Attaches mDropDownMenu and sends clicks on left_view to onViewClicked.
 */
public class RentHouseActivity_ViewBinding implements Unbinder {
  private RentHouseActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View viewLeft;

  @UiThread
  public RentHouseActivity_ViewBinding(RentHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentHouseActivity_ViewBinding(final RentHouseActivity target, View source) {
    this.target = target;

    View view;
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.left_view, "method 'onViewClicked'");
    viewLeft = view;
    // The debouncing listener ignores a click that comes before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap calls onViewClicked once.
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
    RentHouseActivity target = this.target;
    // Nulling target first makes a repeat unbind fail this check instead of touching the view
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;

    // Detaching drops the listener, which holds the activity, before the view reference itself is
    // released.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
