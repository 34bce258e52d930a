/*
 * Binds the views of a ground edit fragment's layout into that fragment's fields and sends clicks
 * on ten of them to the fragment's single onViewClicked method. The constructor looks up each view
 * by resource id inside the given root view. It stores the view and, for clickable views, attaches
 * a listener that forwards the clicked view to the fragment. The binding keeps its own references
 * to the clickable views so that unbind can detach their listeners. unbind then clears every
 * fragment field, so it must run once, after the constructor and before the views are discarded.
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

/**
 * Butter Knife's Unbinder lets the fragment hold this object and release all bindings with one
 * unbind call.
 */
public class GroundEditFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so a null value marks a binding that has already
   * been released.
   */
  private GroundEditFragment target;

  /**
   * The ten fields below keep a second reference to each view given a click listener, because
   * unbind detaches those listeners after it has nulled the fragment's own fields.
   */
  private View llEquityView;
  private View llDistrictView;
  private View ivIssueView;
  private View llLocationView;
  private View cbInforView;
  private View cbIntrodeceView;
  private View cbHouseImageView;
  private View cbHouseVideoView;
  private View cbHouseBrokerView;
  private View llHouseBrokerView;

  /**
   * Each lookup throws if the id is missing from the source hierarchy or the view has the wrong
   * class, and the quoted description names the field in that error, so a layout change that drops
   * or retypes a view fails here rather than later.
   */
  @UiThread
  public GroundEditFragment_ViewBinding(final GroundEditFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found first as a plain View so the same object can
    // be cast for the field, saved for unbind and given a listener.
    View view;
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_, "field 'tv'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etAcreage = Utils.findRequiredViewAsType(source, R.id.et_acreage, "field 'etAcreage'", EditText.class);
    target.tvEquity = Utils.findRequiredViewAsType(source, R.id.tv_equity, "field 'tvEquity'", TextView.class);
    // findRequiredView only checks that the id exists. castView then checks that the view is a
    // LinearLayout, and the shared local keeps the uncast reference.
    view = Utils.findRequiredView(source, R.id.ll_equity, "field 'llEquity' and method 'onViewClicked'");
    target.llEquity = Utils.castView(view, R.id.ll_equity, "field 'llEquity'", LinearLayout.class);
    llEquityView = view;
    // The debouncing listener filters out rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener forwards to the same method, so the fragment must tell the views apart,
        // most likely by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_district, "field 'llDistrict' and method 'onViewClicked'");
    target.llDistrict = Utils.castView(view, R.id.ll_district, "field 'llDistrict'", LinearLayout.class);
    llDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvBroker = Utils.findRequiredViewAsType(source, R.id.tv_broker, "field 'tvBroker'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_issue, "field 'ivIssue' and method 'onViewClicked'");
    target.ivIssue = Utils.castView(view, R.id.iv_issue, "field 'ivIssue'", ImageView.class);
    ivIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The check boxes are bound as click targets as well, so onViewClicked runs on each tap. It
    // runs alongside the check box's own toggling rather than in place of it.
    view = Utils.findRequiredView(source, R.id.cb_infor, "field 'cbInfor' and method 'onViewClicked'");
    target.cbInfor = Utils.castView(view, R.id.cb_infor, "field 'cbInfor'", CheckBox.class);
    cbInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound only as a field with no listener, so the fragment can reach this layout in code but
    // clicks on it do not reach onViewClicked.
    target.llHouseInfor = Utils.findRequiredViewAsType(source, R.id.ll_house_infor, "field 'llHouseInfor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_introdece, "field 'cbIntrodece' and method 'onViewClicked'");
    target.cbIntrodece = Utils.castView(view, R.id.cb_introdece, "field 'cbIntrodece'", CheckBox.class);
    cbIntrodeceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llHouseIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_house_introduce, "field 'llHouseIntroduce'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_house_image, "field 'cbHouseImage' and method 'onViewClicked'");
    target.cbHouseImage = Utils.castView(view, R.id.cb_house_image, "field 'cbHouseImage'", CheckBox.class);
    cbHouseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_house_video, "field 'cbHouseVideo' and method 'onViewClicked'");
    target.cbHouseVideo = Utils.castView(view, R.id.cb_house_video, "field 'cbHouseVideo'", CheckBox.class);
    cbHouseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_house_broker, "field 'cbHouseBroker' and method 'onViewClicked'");
    target.cbHouseBroker = Utils.castView(view, R.id.cb_house_broker, "field 'cbHouseBroker'", CheckBox.class);
    cbHouseBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both cbHouseBroker and llHouseBroker send clicks to onViewClicked, so tapping either the
    // check box or its row reaches the same handler with a different view.
    view = Utils.findRequiredView(source, R.id.ll_house_broker, "field 'llHouseBroker' and method 'onViewClicked'");
    target.llHouseBroker = Utils.castView(view, R.id.ll_house_broker, "field 'llHouseBroker'", LinearLayout.class);
    llHouseBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.etContentDescribe = Utils.findRequiredViewAsType(source, R.id.et_content_describe, "field 'etContentDescribe'", EditText.class);
    target.tvEtContentCount = Utils.findRequiredViewAsType(source, R.id.tv_et_content_count, "field 'tvEtContentCount'", TextView.class);
    // The two RecyclerViews are only bound here. Their adapters and layout managers must be set by
    // the fragment before they show anything.
    target.recyclerImage = Utils.findRequiredViewAsType(source, R.id.recycler_image, "field 'recyclerImage'", RecyclerView.class);
    target.recyclerVideo = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recyclerVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local first because the field is nulled before the fragment's
    // fields are cleared.
    GroundEditFragment target = this.target;
    // A second call finds the target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.etPrice = null;
    target.etAcreage = null;
    target.tvEquity = null;
    target.llEquity = null;
    target.tvArea = null;
    target.llDistrict = null;
    target.etAddress = null;
    target.tvBroker = null;
    target.etTitle = null;
    target.ivIssue = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.cbInfor = null;
    target.llHouseInfor = null;
    target.cbIntrodece = null;
    target.llHouseIntroduce = null;
    target.cbHouseImage = null;
    target.cbHouseVideo = null;
    target.cbHouseBroker = null;
    target.llHouseBroker = null;
    target.tvPriceUnit = null;
    target.etContentDescribe = null;
    target.tvEtContentCount = null;
    target.recyclerImage = null;
    target.recyclerVideo = null;

    // Setting each listener to null drops the anonymous listener, which holds the fragment. A view
    // that outlives the fragment therefore no longer keeps it reachable.
    llEquityView.setOnClickListener(null);
    llEquityView = null;
    llDistrictView.setOnClickListener(null);
    llDistrictView = null;
    ivIssueView.setOnClickListener(null);
    ivIssueView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    cbInforView.setOnClickListener(null);
    cbInforView = null;
    cbIntrodeceView.setOnClickListener(null);
    cbIntrodeceView = null;
    cbHouseImageView.setOnClickListener(null);
    cbHouseImageView = null;
    cbHouseVideoView.setOnClickListener(null);
    cbHouseVideoView = null;
    cbHouseBrokerView.setOnClickListener(null);
    cbHouseBrokerView = null;
    llHouseBrokerView.setOnClickListener(null);
    llHouseBrokerView = null;
  }
}
