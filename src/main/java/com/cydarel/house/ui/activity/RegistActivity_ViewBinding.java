/*
 * Connects RegistActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, assigns it to the activity's field, and routes clicks on six views to
 * onViewClicked through debouncing listeners. It keeps its own reference to each clickable view so
 * unbind can remove the listeners later. unbind clears the activity's fields and listeners and may
 * run only once.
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

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been released.
   */
  private RegistActivity target;

  private View sendCodeView;
  private View llSendcodeView;
  private View ivRegidtView;
  private View ivReadView;
  private View tvCountryView;
  private View userAgreementView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity activity) {
    // Searches the whole window decor view, so any id in the activity's content is found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only describes the field in the exception thrown when the id is missing or
    // the view has the wrong type.
    target.etUserphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'etUserphone'", AppCompatEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tvSendcode' and method 'onViewClicked'");
    target.tvSendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tvSendcode'", TextView.class);
    sendCodeView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the first one has
    // been handled, so fast double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sendcode, "field 'llSendcode' and method 'onViewClicked'");
    target.llSendcode = Utils.castView(view, R.id.ll_sendcode, "field 'llSendcode'", LinearLayout.class);
    llSendcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_regidt, "field 'ivRegidt' and method 'onViewClicked'");
    target.ivRegidt = Utils.castView(view, R.id.iv_regidt, "field 'ivRegidt'", ImageView.class);
    ivRegidtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginActivity_iv_read, "field 'iv_read' and method 'onViewClicked'");
    target.iv_read = Utils.castView(view, R.id.loginActivity_iv_read, "field 'iv_read'", ImageView.class);
    ivReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onViewClicked'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    tvCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement link has no field in the activity, so the view is kept only here, to clear its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.loginActivity_tv_userAgreement, "method 'onViewClicked'");
    userAgreementView = view;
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
    RegistActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above catches any repeat call.
    this.target = null;

    target.etUserphone = null;
    target.etCode = null;
    target.tvSendcode = null;
    target.llSendcode = null;
    target.etPassword = null;
    target.ivRegidt = null;
    target.iv_read = null;
    target.tvCountry = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners after unbinding.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    llSendcodeView.setOnClickListener(null);
    llSendcodeView = null;
    ivRegidtView.setOnClickListener(null);
    ivRegidtView = null;
    ivReadView.setOnClickListener(null);
    ivReadView = null;
    tvCountryView.setOnClickListener(null);
    tvCountryView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
