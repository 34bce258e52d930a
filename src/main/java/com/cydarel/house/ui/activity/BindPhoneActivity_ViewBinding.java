/*
 * Butter Knife view binding for BindPhoneActivity. The constructor looks up each view by id,
 * assigns the activity's fields and routes clicks on four views to onViewClicked through
 * debouncing listeners. The activity's switch on the view id then decides what each tap does.
 * unbind clears the fields and listeners, and it may run only once per binding.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.house.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then acts as the marker that bindings were cleared.
   */
  private BindPhoneActivity target;

  /**
   * Kept so unbind can detach the click listeners later.
   */
  private View tvSendcodeView;
  private View llSendcodeView;
  private View ivBindView;
  private View tvCountryView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is missing or the view has the wrong
    // type.
    target.etUserphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'etUserphone'", AppCompatEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tvSendcode' and method 'onViewClicked'");
    target.tvSendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tvSendcode'", TextView.class);
    tvSendcodeView = view;
    // The debouncing listener drops clicks that arrive too close together. Every view passes the
    // clicked view on, so onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sendcode, "field 'llSendcode' and method 'onViewClicked'");
    target.llSendcode = Utils.castView(view, R.id.ll_sendcode, "field 'llSendcode'", LinearLayout.class);
    llSendcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bind, "field 'ivBind' and method 'onViewClicked'");
    target.ivBind = Utils.castView(view, R.id.iv_bind, "field 'ivBind'", ImageView.class);
    ivBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onViewClicked'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    tvCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserphone = null;
    target.etCode = null;
    target.tvSendcode = null;
    target.llSendcode = null;
    target.ivBind = null;
    target.tvCountry = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    tvSendcodeView.setOnClickListener(null);
    tvSendcodeView = null;
    llSendcodeView.setOnClickListener(null);
    llSendcodeView = null;
    ivBindView.setOnClickListener(null);
    ivBindView = null;
    tvCountryView.setOnClickListener(null);
    tvCountryView = null;
  }
}
