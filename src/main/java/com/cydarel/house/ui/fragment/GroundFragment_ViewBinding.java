/*
 * Connects a GroundFragment to its layout. The constructor looks up each required view in a source
 * view tree and stores it, typed, in a field of the fragment. It also attaches debounced click
 * listeners to ten of those views, and all ten forward to the fragment's single onViewClicked
 * handler. Those ten views are kept in this object's own fields so that unbind can detach their
 * listeners later. The constructor must run first, and unbind may run only once, because a second
 * call finds the target already cleared.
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

public class GroundFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * are already gone.
   */
  private GroundFragment target;

  /**
   * Untyped references to the clickable views, kept only so unbind can remove their listeners; the
   * fragment holds the same views cast to their widget types.
   */
  private View equityView;
  private View districtView;
  private View issueView;
  private View locationView;
  private View inforView;
  private View introduceView;

  private View houseImageView;

  private View houseVideoView;

  private View cbHouseBrokerView;
  private View llHouseBrokerView;

  /**
   * Must run on the UI thread because it touches views. If any id is missing from source, the
   * library lookup throws, and the quoted description names the field, so the layout has to
   * contain every id used below.
   */
  @UiThread
  public GroundFragment_ViewBinding(final GroundFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found untyped first, then cast into
    // the fragment field and saved here for unbind.
    View view;
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_, "field 'tv'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etAcreage = Utils.findRequiredViewAsType(source, R.id.et_acreage, "field 'etAcreage'", EditText.class);
    target.tvEquity = Utils.findRequiredViewAsType(source, R.id.tv_equity, "field 'tvEquity'", TextView.class);
    // A separate find and cast, instead of one typed lookup, keeps the untyped view at hand for
    // the listener and for equityView.
    view = Utils.findRequiredView(source, R.id.ll_equity, "field 'llEquity' and method 'onViewClicked'");
    target.llEquity = Utils.castView(view, R.id.ll_equity, "field 'llEquity'", LinearLayout.class);
    equityView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches onViewClicked once. The clicked view is passed on so the fragment
    // can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_district, "field 'llDistrict' and method 'onViewClicked'");
    target.llDistrict = Utils.castView(view, R.id.ll_district, "field 'llDistrict'", LinearLayout.class);
    districtView = view;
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
    issueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Check boxes share the same handler; a check box toggles its own checked state before its
    // click listener runs, so onViewClicked already sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_infor, "field 'cbInfor' and method 'onViewClicked'");
    target.cbInfor = Utils.castView(view, R.id.cb_infor, "field 'cbInfor'", CheckBox.class);
    inforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llHouseInfor = Utils.findRequiredViewAsType(source, R.id.ll_house_infor, "field 'llHouseInfor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_introdece, "field 'cbIntrodece' and method 'onViewClicked'");
    target.cbIntrodece = Utils.castView(view, R.id.cb_introdece, "field 'cbIntrodece'", CheckBox.class);
    introduceView= view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llHouseIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_house_introduce, "field 'llHouseIntroduce'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.cb_house_image, "field 'cbHouseImage' and method 'onViewClicked'");
    target.cbHouseImage = Utils.castView(view, R.id.cb_house_image, "field 'cbHouseImage'", CheckBox.class);
    houseImageView= view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.cb_house_video, "field 'cbHouseVideo' and method 'onViewClicked'");
    target.cbHouseVideo = Utils.castView(view, R.id.cb_house_video, "field 'cbHouseVideo'", CheckBox.class);
    houseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // Both this check box and the row below it are clickable, so a tap on either one reaches
    // onViewClicked, each with its own view id.
    view = Utils.findRequiredView(source, R.id.cb_house_broker, "field 'cbHouseBroker' and method 'onViewClicked'");
    target.cbHouseBroker = Utils.castView(view, R.id.cb_house_broker, "field 'cbHouseBroker'", CheckBox.class);
    cbHouseBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    
    // The two lists are bound without a click listener, so unbind only clears their fields and has
    // no listener to remove.
    target.recyclerImage = Utils.findRequiredViewAsType(source, R.id.recycler_image, "field 'recyclerImage'", RecyclerView.class);
    target.recyclerVideo = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recyclerVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so this object is marked unbound first
    // and the fragment's fields can still be reached below.
    GroundFragment target = this.target;
    // Guards against a second call, because target becomes null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the views be garbage-collected once the layout is
    // gone, even if the fragment object itself stays alive.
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


    // Every listener captured target, so removing each one cuts the path from view to listener to
    // fragment. The view fields are then nulled so this object stops holding the views as well.
    equityView.setOnClickListener(null);
    equityView = null;
    districtView.setOnClickListener(null);
    districtView = null;
    issueView.setOnClickListener(null);
    issueView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    inforView.setOnClickListener(null);
    inforView = null;
    introduceView.setOnClickListener(null);
    introduceView = null;
    houseImageView.setOnClickListener(null);
    houseImageView = null;
    houseVideoView.setOnClickListener(null);
    houseVideoView = null;
    cbHouseBrokerView.setOnClickListener(null);
    cbHouseBrokerView = null;
    llHouseBrokerView.setOnClickListener(null);
    llHouseBrokerView = null;

  }
}
