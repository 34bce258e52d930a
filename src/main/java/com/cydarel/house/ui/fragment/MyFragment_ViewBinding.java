/*
 * Connects MyFragment's view fields to the views under a given root and routes the clickable ones
 * to MyFragment.onViewClicked. The constructor finds each view by id, casts it to the field's type
 * and writes it into the fragment. Views that take clicks are also kept in this object's own
 * fields so that unbind can detach their listeners later. unbind can succeed only once: it drops
 * the target first, nulls the fragment's 20 view fields, then removes the 14 click listeners.
 */
package com.cydarel.house.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.house.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; that null is what makes a second unbind call throw.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can remove the click listeners; the fragment's own field for each view is
   * nulled separately.
   */
  private View tvMy1View;
  private View tvMy2View;
  private View tvMy3View;
  private View tvMy4View;
  private View tvMy5View;
  private View tvMy6View;
  private View llMyIssueView;
  private View llMyYuyueView;
  private View llMyBrokerView;
  private View llClearView;
  private View llAboutUsView;
  private View llPersonnalInforView;
  private View ivSettingView;
  private View tvPayView;

  /**
   * Must run on the UI thread with a source that holds every id below; findRequiredView throws
   * with a message naming the field and method when an id is missing, so a layout that drops one
   * fails here and not on first use.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are two steps because the same View is needed untyped for the listener and
    // the saved field, and typed for the fragment field.
    view = Utils.findRequiredView(source, R.id.tv_my1, "field 'tvMy1' and method 'onViewClicked'");
    target.tvMy1 = Utils.castView(view, R.id.tv_my1, "field 'tvMy1'", TextView.class);
    tvMy1View = view;
    // The debouncing listener suppresses rapid repeated clicks, then passes the tapped View to
    // onViewClicked, which tells items apart by id; all 14 clickable views are wired this way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my2, "field 'tvMy2' and method 'onViewClicked'");
    target.tvMy2 = Utils.castView(view, R.id.tv_my2, "field 'tvMy2'", TextView.class);
    tvMy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my3, "field 'tvMy3' and method 'onViewClicked'");
    target.tvMy3 = Utils.castView(view, R.id.tv_my3, "field 'tvMy3'", TextView.class);
    tvMy3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my4, "field 'tvMy4' and method 'onViewClicked'");
    target.tvMy4 = Utils.castView(view, R.id.tv_my4, "field 'tvMy4'", TextView.class);
    tvMy4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my5, "field 'tvMy5' and method 'onViewClicked'");
    target.tvMy5 = Utils.castView(view, R.id.tv_my5, "field 'tvMy5'", TextView.class);
    tvMy5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my6, "field 'tvMy6' and method 'onViewClicked'");
    target.tvMy6 = Utils.castView(view, R.id.tv_my6, "field 'tvMy6'", TextView.class);
    tvMy6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_issue, "field 'llMyIssue' and method 'onViewClicked'");
    target.llMyIssue = Utils.castView(view, R.id.ll_my_issue, "field 'llMyIssue'", LinearLayout.class);
    llMyIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_yuyue, "field 'llMyYuyue' and method 'onViewClicked'");
    target.llMyYuyue = Utils.castView(view, R.id.ll_my_yuyue, "field 'llMyYuyue'", LinearLayout.class);
    llMyYuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_broker, "field 'llMyBroker' and method 'onViewClicked'");
    target.llMyBroker = Utils.castView(view, R.id.ll_my_broker, "field 'llMyBroker'", LinearLayout.class);
    llMyBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_clear and ll_about_us also get listeners from MyFragment.initEventAndData; a View keeps
    // only the last listener set, so only one of the two ever runs.
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personnal_infor, "field 'llPersonnalInfor' and method 'onViewClicked'");
    target.llPersonnalInfor = Utils.castView(view, R.id.ll_personnal_infor, "field 'llPersonnalInfor'", LinearLayout.class);
    llPersonnalInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and typed in one call and are not kept here, since
    // unbind has no listener to remove from them.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.slView = Utils.findRequiredViewAsType(source, R.id.sl_view, "field 'slView'", ScrollView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_pay both shows the membership text that MyFragment writes and serves as the tap target
    // for the payment screen.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPublishDeadline = Utils.findRequiredViewAsType(source, R.id.tv_publish_deadline, "field 'tvPublishDeadline'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_NickName, "field 'tvNickName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // The check and the null assignment come before any clearing, so a second call throws before
    // it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 20 fragment fields so the fragment holds no references into the old view tree;
    // code in MyFragment that runs after this finds null views.
    target.tvMy1 = null;
    target.tvMy2 = null;
    target.tvMy3 = null;
    target.tvMy4 = null;
    target.tvMy5 = null;
    target.tvMy6 = null;
    target.llMyIssue = null;
    target.llMyYuyue = null;
    target.llMyBroker = null;
    target.llClear = null;
    target.llAboutUs = null;
    target.llPersonnalInfor = null;
    target.llTitle = null;
    target.slView = null;
    target.tvCache = null;
    target.ivSetting = null;
    target.tvPay = null;
    target.tvPublishDeadline = null;
    target.ivHead = null;
    target.tvNickName = null;

    // Removes each saved listener so the views no longer reach the fragment through their captured
    // target, then drops the saved view.
    tvMy1View.setOnClickListener(null);
    tvMy1View = null;
    tvMy2View.setOnClickListener(null);
    tvMy2View = null;
    tvMy3View.setOnClickListener(null);
    tvMy3View = null;
    tvMy4View.setOnClickListener(null);
    tvMy4View = null;
    tvMy5View.setOnClickListener(null);
    tvMy5View = null;
    tvMy6View.setOnClickListener(null);
    tvMy6View = null;
    llMyIssueView.setOnClickListener(null);
    llMyIssueView = null;
    llMyYuyueView.setOnClickListener(null);
    llMyYuyueView = null;
    llMyBrokerView.setOnClickListener(null);
    llMyBrokerView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llPersonnalInforView.setOnClickListener(null);
    llPersonnalInforView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
