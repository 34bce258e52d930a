/*
 * Binds SetPassWordActivity's seven view fields from its layout and sends taps on tv_sendcode and
 * iv_commit to the activity's onViewClicked, the same ids its @OnClick lists. The two clickable
 * views are also kept here so unbind can detach their listeners after clearing the activity's
 * fields. unbind throws if it is called a second time.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.house.R;

public class SetPassWordActivity_ViewBinding implements Unbinder {
  private SetPassWordActivity target;

  private View tvSendCodeClickView;

  private View ivCommitClickView;

  @UiThread
  public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassWordActivity_ViewBinding(final SetPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.tvUserphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tvUserphone'", AppCompatTextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendcode, "field 'tvSendCode'", TextView.class);
    tvSendCodeClickView = view;
    // Setting a listener makes the view clickable; the activity's countdown later switches that
    // off while it runs. The debouncing listener ignores a second tap that arrives before the
    // first has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_sendcode, like the edit and text fields, gets no listener.
    target.llSendcode = Utils.findRequiredViewAsType(source, R.id.ll_sendcode, "field 'llSendcode'", LinearLayout.class);
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", AppCompatEditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_commit, "field 'ivCommit' and method 'onViewClicked'");
    target.ivCommit = Utils.castView(view, R.id.iv_commit, "field 'ivCommit'", ImageView.class);
    ivCommitClickView = view;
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
    SetPassWordActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserphone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.llSendcode = null;
    target.etPassword1 = null;
    target.etPassword2 = null;
    target.ivCommit = null;

    // Detaching matters because each listener captures the activity.
    tvSendCodeClickView.setOnClickListener(null);
    tvSendCodeClickView = null;
    ivCommitClickView.setOnClickListener(null);
    ivCommitClickView = null;
  }
}
