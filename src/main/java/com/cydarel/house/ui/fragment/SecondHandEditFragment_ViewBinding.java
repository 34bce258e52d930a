/*
 * Wires the views of a listing edit screen into the fields of a SecondHandEditFragment and sends
 * clicks on seven of them to its onViewClicked method. The constructor finds each view by id in
 * the inflated source, casts it to the field's type and stores it on the target. For every
 * clickable view it also keeps the raw view in its own field, so that unbind can later detach the
 * listener. Call the constructor once per view hierarchy and unbind exactly once, because a second
 * unbind throws.
 */
package com.cydarel.house.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.house.R;

public class SecondHandEditFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings are already
   * released.
   */
  private SecondHandEditFragment target;

  /**
   * This and the other *View fields keep the views that got click listeners, so unbind can still
   * reach them after the target's fields are nulled.
   */
  private View llDistrictView;

  private View ivIssueView;

  private View llNewOldView;

  private View llLocationView;

  private View cbInforView;

  private View cbIntrodeceView;

  private View cbHouseImageView;

  /**
   * Each required lookup fails with an exception naming the field when the source hierarchy lacks
   * that id, so the layout must contain every id bound here.
   */
  @UiThread
  public SecondHandEditFragment_ViewBinding(final SecondHandEditFragment target, View source) {
    this.target = target;

    View view;
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    // Clickable views are found once as plain Views and then cast. The same instance serves as the
    // typed field, the saved listener holder and the view that gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_district, "field 'llDistrict' and method 'onViewClicked'");
    target.llDistrict = Utils.castView(view, R.id.ll_district, "field 'llDistrict'", LinearLayout.class);
    llDistrictView = view;
    // The debouncing listener folds rapid repeat taps into one doClick call, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through so that one handler on the target can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_issue, "field 'ivIssue' and method 'onViewClicked'");
    target.ivIssue = Utils.castView(view, R.id.iv_issue, "field 'ivIssue'", ImageView.class);
    ivIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_new_old, "field 'llNewOld' and method 'onViewClicked'");
    target.llNewOld = Utils.castView(view, R.id.ll_new_old, "field 'llNewOld'", LinearLayout.class);
    llNewOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewOld = Utils.findRequiredViewAsType(source, R.id.tv_new_old, "field 'tvNewOld'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_infor, "field 'cbInfor' and method 'onViewClicked'");
    target.cbInfor = Utils.castView(view, R.id.cb_infor, "field 'cbInfor'", CheckBox.class);
    cbInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHouseInfor = Utils.findRequiredViewAsType(source, R.id.ll_house_infor, "field 'llHouseInfor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_introdece, "field 'cbIntrodece' and method 'onViewClicked'");
    target.cbIntrodece = Utils.castView(view, R.id.cb_introdece, "field 'cbIntrodece'", CheckBox.class);
    cbIntrodeceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHouseIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_house_introduce, "field 'llHouseIntroduce'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_house_image, "field 'cbHouseImage' and method 'onViewClicked'");
    target.cbHouseImage = Utils.castView(view, R.id.cb_house_image, "field 'cbHouseImage'", CheckBox.class);
    cbHouseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContentDescribe = Utils.findRequiredViewAsType(source, R.id.et_content_describe, "field 'etContentDescribe'", EditText.class);
    target.tvEtContentCount = Utils.findRequiredViewAsType(source, R.id.tv_et_content_count, "field 'tvEtContentCount'", TextView.class);
    target.recyclerImage = Utils.findRequiredViewAsType(source, R.id.recycler_image, "field 'recyclerImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before any work, so a repeated call
    // hits the null check and throws.
    SecondHandEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the fragment no longer holds views from a hierarchy that may
    // be destroyed.
    target.tvPriceUnit = null;
    target.etPrice = null;
    target.llDistrict = null;
    target.tvArea = null;
    target.etAddress = null;
    target.ivIssue = null;
    target.etTitle = null;
    target.llNewOld = null;
    target.tvNewOld = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.cbInfor = null;
    target.llHouseInfor = null;
    target.cbIntrodece = null;
    target.llHouseIntroduce = null;
    target.cbHouseImage = null;
    target.etContentDescribe = null;
    target.tvEtContentCount = null;
    target.recyclerImage = null;

    // The listeners are anonymous classes that capture target, so each one is removed from its
    // saved view before that reference is dropped.
    llDistrictView.setOnClickListener(null);
    llDistrictView = null;
    ivIssueView.setOnClickListener(null);
    ivIssueView = null;
    llNewOldView.setOnClickListener(null);
    llNewOldView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    cbInforView.setOnClickListener(null);
    cbInforView = null;
    cbIntrodeceView.setOnClickListener(null);
    cbIntrodeceView = null;
    cbHouseImageView.setOnClickListener(null);
    cbHouseImageView = null;
  }
}
