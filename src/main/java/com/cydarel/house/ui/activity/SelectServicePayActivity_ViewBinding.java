/*
 * Connects SelectServicePayActivity's view fields to the views in its layout and sends clicks to
 * the activity. The constructor looks up each view by id and stores it in the activity's field.
 * For the eight clickable views (three recommend rows, the alipay, wxpay and yinlianpay rows, the
 * issue row and the pay-type image), it also keeps a reference here and attaches a listener that
 * passes the tapped view to target.onViewClicked. unbind reverses this: it clears the activity's
 * fields, then detaches and forgets each listener, and it may run only once.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.house.R;

/**
 * Implements Unbinder so the owner can release the bindings; the *ClickView fields exist only so
 * unbind can remove the listeners it attached.
 */
public class SelectServicePayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value here is what marks the
   * bindings as already cleared.
   */
  private SelectServicePayActivity target;

  private View llRecommend1ClickView;

  private View llRecommend2ClickView;

  private View llRecommend3ClickView;

  private View llAlipayClickView;

  private View llWxpayClickView;

  private View yinlianpayClickView;

  private View llIssueClickView;

  private View ivPayTypeClickView;

  /**
   * Binds against the window's decor view, so the whole window is searched; the activity's content
   * must already be set, or the required lookups find nothing and throw.
   */
  @UiThread
  public SelectServicePayActivity_ViewBinding(SelectServicePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectServicePayActivity_ViewBinding(final SelectServicePayActivity target, View source) {
    this.target = target;

    View view;
    // The cb* image views get no listener of their own; taps are handled by the row bound right
    // after each one.
    target.cbRecommend1 = Utils.findRequiredViewAsType(source, R.id.cb_recommend1, "field 'cbRecommend1'", ImageView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // untyped view is also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ll_recommend1, "field 'llRecommend1' and method 'onViewClicked'");
    target.llRecommend1 = Utils.castView(view, R.id.ll_recommend1, "field 'llRecommend1'", LinearLayout.class);
    llRecommend1ClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread, so a double tap calls onViewClicked once. All eight listeners call the
    // same method, which has to tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbRecommend2 = Utils.findRequiredViewAsType(source, R.id.cb_recommend2, "field 'cbRecommend2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_recommend2, "field 'llRecommend2' and method 'onViewClicked'");
    target.llRecommend2 = Utils.castView(view, R.id.ll_recommend2, "field 'llRecommend2'", LinearLayout.class);
    llRecommend2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbRecommend3 = Utils.findRequiredViewAsType(source, R.id.cb_recommend3, "field 'cbRecommend3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_recommend3, "field 'llRecommend3' and method 'onViewClicked'");
    target.llRecommend3 = Utils.castView(view, R.id.ll_recommend3, "field 'llRecommend3'", LinearLayout.class);
    llRecommend3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbWxpay = Utils.findRequiredViewAsType(source, R.id.cb_wxpay, "field 'cbWxpay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wxpay, "field 'llWxpay' and method 'onViewClicked'");
    target.llWxpay = Utils.castView(view, R.id.ll_wxpay, "field 'llWxpay'", LinearLayout.class);
    llWxpayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbYinlianpay = Utils.findRequiredViewAsType(source, R.id.cb_yinlianpay, "field 'cbYinlianpay'", ImageView.class);
    // This row's id and field are named yinlianpay, without the ll prefix the other rows use; its
    // image is cb_yinlianpay.
    view = Utils.findRequiredView(source, R.id.yinlianpay, "field 'yinlianpay' and method 'onViewClicked'");
    target.yinlianpay = Utils.castView(view, R.id.yinlianpay, "field 'yinlianpay'", LinearLayout.class);
    yinlianpayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_issue has no cb* companion; its image iv_issue is bound just below without a listener.
    view = Utils.findRequiredView(source, R.id.ll_issue, "field 'llIssue' and method 'onViewClicked'");
    target.llIssue = Utils.castView(view, R.id.ll_issue, "field 'llIssue'", LinearLayout.class);
    llIssueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIssue = Utils.findRequiredViewAsType(source, R.id.iv_issue, "field 'ivIssue'", ImageView.class);
    // The four price TextViews only display values and get no listener.
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_singlePrice, "field 'tvSinglePrice'", TextView.class);
    target.tvMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_monthPrice, "field 'tvMonthPrice'", TextView.class);
    target.tvSeasonPrice = Utils.findRequiredViewAsType(source, R.id.tv_seasonPrice, "field 'tvSeasonPrice'", TextView.class);
    target.tvYearPrice = Utils.findRequiredViewAsType(source, R.id.tv_yearPrice, "field 'tvYearPrice'", TextView.class);
    // The pay-type image is the one clickable view here that is an ImageView rather than a row.
    view = Utils.findRequiredView(source, R.id.iv_pay_type, "field 'ivPayType' and method 'onViewClicked'");
    target.ivPayType = Utils.castView(view, R.id.iv_pay_type, "field 'ivPayType'", ImageView.class);
    ivPayTypeClickView = view;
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
    SelectServicePayActivity target = this.target;
    // A second unbind finds target null and throws here, before it can reach the already-null
    // click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest of the work, so a repeated call fails fast.
    this.target = null;

    target.cbRecommend1 = null;
    target.llRecommend1 = null;
    target.cbRecommend2 = null;
    target.llRecommend2 = null;
    target.cbRecommend3 = null;
    target.llRecommend3 = null;
    target.cbAlipay = null;
    target.llAlipay = null;
    target.cbWxpay = null;
    target.llWxpay = null;
    target.cbYinlianpay = null;
    target.yinlianpay = null;
    target.llIssue = null;
    target.ivIssue = null;
    target.tvSinglePrice = null;
    target.tvMonthPrice = null;
    target.tvSeasonPrice = null;
    target.tvYearPrice = null;
    target.ivPayType = null;

    // Listeners are removed as well as the references dropped, because each listener holds the
    // activity through the captured final target.
    llRecommend1ClickView.setOnClickListener(null);
    llRecommend1ClickView = null;
    llRecommend2ClickView.setOnClickListener(null);
    llRecommend2ClickView = null;
    llRecommend3ClickView.setOnClickListener(null);
    llRecommend3ClickView = null;
    llAlipayClickView.setOnClickListener(null);
    llAlipayClickView = null;
    llWxpayClickView.setOnClickListener(null);
    llWxpayClickView = null;
    yinlianpayClickView.setOnClickListener(null);
    yinlianpayClickView = null;
    llIssueClickView.setOnClickListener(null);
    llIssueClickView = null;
    ivPayTypeClickView.setOnClickListener(null);
    ivPayTypeClickView = null;
  }
}
