/*
 * Connects LoginActivity's annotated fields and its click handler to views in its layout. The
 * constructor finds each id in source, casts it to the field's type and stores it on the target.
 * For the five clickable views it also attaches a debouncing listener that forwards to
 * onViewClicked. unbind reverses all of this, and the one-argument constructor uses the window's
 * decor view as the source.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.house.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These references are kept so that unbind can still detach the listeners after the target's
   * fields are nulled.
   */
  private View ivLoginView;

  private View tvHandLoginView;

  private View tvSendCodeView;

  private View ivWxView;

  private View tvCountryView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view only holds the layout after the content view is set, so this constructor must
    // run after that point; a missing id makes the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etUserphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'etUserphone'", AppCompatEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
    // The view is fetched as a plain View and cast separately, because the same instance needs
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_login, "field 'ivLogin' and method 'onViewClicked'");
    target.ivLogin = Utils.castView(view, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    ivLoginView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until the first one has been
    // handled, so a double tap on login does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hand_login, "field 'tvHandLogin' and method 'onViewClicked'");
    target.tvHandLogin = Utils.castView(view, R.id.tv_hand_login, "field 'tvHandLogin'", TextView.class);
    tvHandLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendcode, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only bound to fields and get no click listener.
    target.llSendCode = Utils.findRequiredViewAsType(source, R.id.ll_sendcode, "field 'llSendCode'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onViewClicked'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    tvCountryView = view;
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
    LoginActivity target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of touching nulled
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.etUserphone = null;
    target.etPassword = null;
    target.ivLogin = null;
    target.tvHandLogin = null;
    target.tvSendCode = null;
    target.ivWx = null;
    target.llSendCode = null;
    target.etCode = null;
    target.rlCode = null;
    target.tvCountry = null;

    // Removing each listener drops the views' reference to the target activity.
    ivLoginView.setOnClickListener(null);
    ivLoginView = null;
    tvHandLoginView.setOnClickListener(null);
    tvHandLoginView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    tvCountryView.setOnClickListener(null);
    tvCountryView = null;
  }
}
