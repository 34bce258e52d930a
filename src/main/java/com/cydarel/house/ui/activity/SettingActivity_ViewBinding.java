/*
 * Binds SettingActivity's five menu views from its layout and gives each a click listener that
 * passes the tapped view to onViewClicked, which picks the action by view id. Every bound view is
 * clickable, so each one is held twice: in the activity's field and in a *ClickView reference kept
 * here. unbind clears the activity's fields first, then removes each listener and drops the
 * reference; a second unbind throws.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.house.R;
import com.cydarel.house.widget.MenuOptionsView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private SettingActivity target;

  private View versionsClickView;

  private View dealClickView;

  private View changetpasswordClickView;

  private View sersvicetelClickView;

  private View tvLogoutClickView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, if the id is missing; castView throws if the view
    // is not a MenuOptionsView, so the layout must use that class for these four ids.
    view = Utils.findRequiredView(source, R.id.versions, "field 'versions' and method 'onViewClicked'");
    target.versions = Utils.castView(view, R.id.versions, "field 'versions'", MenuOptionsView.class);
    versionsClickView = view;
    // Debounced: a second tap that arrives before the first is handled is dropped, so a double tap
    // cannot run the dialog or logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deal, "field 'deal' and method 'onViewClicked'");
    target.deal = Utils.castView(view, R.id.deal, "field 'deal'", MenuOptionsView.class);
    dealClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changetpassword, "field 'changetpassword' and method 'onViewClicked'");
    target.changetpassword = Utils.castView(view, R.id.changetpassword, "field 'changetpassword'", MenuOptionsView.class);
    changetpasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sersvicetel, "field 'sersvicetel' and method 'onViewClicked'");
    target.sersvicetel = Utils.castView(view, R.id.sersvicetel, "field 'sersvicetel'", MenuOptionsView.class);
    sersvicetelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Logout is a plain TextView, unlike the four MenuOptionsView rows.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call fail on the null check instead of on the
    // already-null click views.
    this.target = null;

    target.versions = null;
    target.deal = null;
    target.changetpassword = null;
    target.sersvicetel = null;
    target.tvLogout = null;

    // Removing the listeners stops the views from holding the activity through the captured target
    // after unbind.
    versionsClickView.setOnClickListener(null);
    versionsClickView = null;
    dealClickView.setOnClickListener(null);
    dealClickView = null;
    changetpasswordClickView.setOnClickListener(null);
    changetpasswordClickView = null;
    sersvicetelClickView.setOnClickListener(null);
    sersvicetelClickView = null;
    tvLogoutClickView.setOnClickListener(null);
    tvLogoutClickView = null;
  }
}
