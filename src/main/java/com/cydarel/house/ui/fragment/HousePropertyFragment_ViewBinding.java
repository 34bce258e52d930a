/*
 * Assigns 42 view fields of HousePropertyFragment from the source view passed in; there is no
 * decor-view constructor, so the fragment supplies its own inflated layout. Seventeen of these
 * views, the rows, the issue image and the check boxes, also get a debounced listener that passes
 * the clicked view to onViewClicked, which has to tell them apart by id. Each of those seventeen
 * is also kept in its own ClickView field. unbind nulls the 42 fields, then detaches and drops the
 * 17 listener views; because target becomes null, any second call throws.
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
 * Binds HousePropertyFragment's views from its inflated layout and routes the clicks of the
 * section boxes, rows and publish button to onViewClicked; unbind reverses both, once.
 */
public class HousePropertyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it is the only guard against unbinding twice.
   */
  private HousePropertyFragment target;

  /**
   * Each ClickView field keeps the exact view that got a listener, so unbind can detach it after
   * the fragment's own fields are already nulled.
   */
  private View llLocationClickView;
  private View llEquityClickView;
  private View llTypeClickView;
  private View llFloorClickView;
  private View llDecorateClickView;
  private View llCharacteristicClickView;
  private View llCarportClickView;
  private View ivIssueClickView;
  private View llDistrictClickView;
  private View cbInforClickView;
  private View cbIntrodeceClickView;
  private View cbOtherinforClickView;
  private View cbHouseImageClickView;
  private View cbHouseVideoClickView;
  private View cbHouseBrokerClickView;
  private View llHouseBrokerClickView;
  private View llHouseTypeClickView;

  @UiThread
  public HousePropertyFragment_ViewBinding(final HousePropertyFragment target, View source) {
    this.target = target;

    // A reused reference for every view that is both a field and a click source.
    View view;
    // A plain field lookup: it throws if the id is missing or the view is not a TextView, and the
    // quoted name appears in the message.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_, "field 'tv'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // For a view that is both a field and a click source, findRequiredView fetches it once; the
    // message names both uses, so a missing id points at either.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    // castView checks the type on its own, so a wrong type fails here with the field name, while a
    // missing id would have failed one line up.
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationClickView = view;
    // Every listener is a new debounced instance that passes on the clicked view, so onViewClicked
    // must switch on its id; a click arriving before the main thread re-enables debounced clicks
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, the same object stored in llLocationClickView.
        target.onViewClicked(p0);
      }
    });
    // The equity row follows the same pattern; its label tvEquity is then bound as a plain field.
    view = Utils.findRequiredView(source, R.id.ll_equity, "field 'llEquity' and method 'onViewClicked'");
    target.llEquity = Utils.castView(view, R.id.ll_equity, "field 'llEquity'", LinearLayout.class);
    llEquityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEquity = Utils.findRequiredViewAsType(source, R.id.tv_equity, "field 'tvEquity'", TextView.class);
    // The type row is a click source, while tvType and tvArea right after are plain fields with no
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // The floor row is clickable, and its label tvFloor is bound as a plain field afterwards.
    view = Utils.findRequiredView(source, R.id.ll_floor, "field 'llFloor' and method 'onViewClicked'");
    target.llFloor = Utils.castView(view, R.id.ll_floor, "field 'llFloor'", LinearLayout.class);
    llFloorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    // The decoration row is clickable; tvDecoration is only a field.
    view = Utils.findRequiredView(source, R.id.ll_decorate, "field 'llDecorate' and method 'onViewClicked'");
    target.llDecorate = Utils.castView(view, R.id.ll_decorate, "field 'llDecorate'", LinearLayout.class);
    llDecorateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDecoration = Utils.findRequiredViewAsType(source, R.id.tv_decoration, "field 'tvDecoration'", TextView.class);
    // tvCharcter is bound before its row; the order of lookups does not matter, because each one
    // searches the same source on its own.
    target.tvCharcter = Utils.findRequiredViewAsType(source, R.id.tv_charcter, "field 'tvCharcter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_characteristic, "field 'llCharacteristic' and method 'onViewClicked'");
    target.llCharacteristic = Utils.castView(view, R.id.ll_characteristic, "field 'llCharacteristic'", LinearLayout.class);
    llCharacteristicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The carport row forwards its clicks, and tvCartPort is a plain field.
    view = Utils.findRequiredView(source, R.id.ll_carport, "field 'llCarport' and method 'onViewClicked'");
    target.llCarport = Utils.castView(view, R.id.ll_carport, "field 'llCarport'", LinearLayout.class);
    llCarportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCartPort = Utils.findRequiredViewAsType(source, R.id.tv_cartPort, "field 'tvCartPort'", TextView.class);
    // The only ImageView among the click sources; castView rejects it if the layout uses another
    // type.
    view = Utils.findRequiredView(source, R.id.iv_issue, "field 'iv_issue' and method 'onViewClicked'");
    target.iv_issue = Utils.castView(view, R.id.iv_issue, "field 'iv_issue'", ImageView.class);
    ivIssueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The district row is clickable, while tvBroker and llDeposit after it are bound as fields
    // only.
    view = Utils.findRequiredView(source, R.id.ll_district, "field 'llDistrict' and method 'onViewClicked'");
    target.llDistrict = Utils.castView(view, R.id.ll_district, "field 'llDistrict'", LinearLayout.class);
    llDistrictClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBroker = Utils.findRequiredViewAsType(source, R.id.tv_broker, "field 'tvBroker'", TextView.class);
    target.llDeposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'llDeposit'", LinearLayout.class);
    // The check boxes below also route their clicks to onViewClicked; a CheckBox toggles its
    // checked state before the listener runs, so onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_infor, "field 'cbInfor' and method 'onViewClicked'");
    target.cbInfor = Utils.castView(view, R.id.cb_infor, "field 'cbInfor'", CheckBox.class);
    cbInforClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain field right after the box before it, with no listener of its own; the same
    // holds for llHouseIntroduce and llOtherInfor below.
    target.llHouseInfor = Utils.findRequiredViewAsType(source, R.id.ll_house_infor, "field 'llHouseInfor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_introdece, "field 'cbIntrodece' and method 'onViewClicked'");
    target.cbIntrodece = Utils.castView(view, R.id.cb_introdece, "field 'cbIntrodece'", CheckBox.class);
    cbIntrodeceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHouseIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_house_introduce, "field 'llHouseIntroduce'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_otherinfor, "field 'cbOtherinfor' and method 'onViewClicked'");
    target.cbOtherinfor = Utils.castView(view, R.id.cb_otherinfor, "field 'cbOtherinfor'", CheckBox.class);
    cbOtherinforClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOtherInfor = Utils.findRequiredViewAsType(source, R.id.ll_other_infor, "field 'llOtherInfor'", LinearLayout.class);
    // The image box forwards clicks, and recyclerImage after it is only a field.
    view = Utils.findRequiredView(source, R.id.cb_house_image, "field 'cbHouseImage' and method 'onViewClicked'");
    target.cbHouseImage = Utils.castView(view, R.id.cb_house_image, "field 'cbHouseImage'", CheckBox.class);
    cbHouseImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the view is bound; no adapter or layout manager is set on either RecyclerView here.
    target.recyclerImage = Utils.findRequiredViewAsType(source, R.id.recycler_image, "field 'recyclerImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_house_video, "field 'cbHouseVideo' and method 'onViewClicked'");
    target.cbHouseVideo = Utils.castView(view, R.id.cb_house_video, "field 'cbHouseVideo'", CheckBox.class);
    cbHouseVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerVideo = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recyclerVideo'", RecyclerView.class);
    // cb_house_broker and ll_house_broker are separate click sources, so a tap on each reaches
    // onViewClicked with a different view.
    view = Utils.findRequiredView(source, R.id.cb_house_broker, "field 'cbHouseBroker' and method 'onViewClicked'");
    target.cbHouseBroker = Utils.castView(view, R.id.cb_house_broker, "field 'cbHouseBroker'", CheckBox.class);
    cbHouseBrokerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house_broker, "field 'llHouseBroker' and method 'onViewClicked'");
    target.llHouseBroker = Utils.castView(view, R.id.ll_house_broker, "field 'llHouseBroker'", LinearLayout.class);
    llHouseBrokerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the edit fields and labels are plain lookups; ll_house_type is the only one
    // that also gets a listener.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_house_type, "field 'llHouseType' and method 'onViewClicked'");
    target.llHouseType = Utils.castView(view, R.id.ll_house_type, "field 'llHouseType'", LinearLayout.class);
    llHouseTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAcreage = Utils.findRequiredViewAsType(source, R.id.et_acreage, "field 'etAcreage'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etContentDescribe = Utils.findRequiredViewAsType(source, R.id.et_content_describe, "field 'etContentDescribe'", EditText.class);
    target.etDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'etDeposit'", EditText.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    // The last lookup. A failure in any earlier lookup throws out of the constructor, leaving the
    // fields assigned up to that point and the listeners already attached.
    target.tvEtContentCount = Utils.findRequiredViewAsType(source, R.id.tv_et_content_count, "field 'tvEtContentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before being cleared, so the fields below can still be nulled
    // through it.
    HousePropertyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound, and all 42 that the constructor set are
    // nulled.
    target.tv = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.llEquity = null;
    target.tvEquity = null;
    target.llType = null;
    target.tvType = null;
    target.tvArea = null;
    target.llFloor = null;
    target.tvFloor = null;
    target.llDecorate = null;
    target.tvDecoration = null;
    target.tvCharcter = null;
    target.llCharacteristic = null;
    target.llCarport = null;
    target.tvCartPort = null;
    target.iv_issue = null;
    target.llDistrict = null;
    target.tvBroker = null;
    target.llDeposit = null;
    target.cbInfor = null;
    target.llHouseInfor = null;
    target.cbIntrodece = null;
    target.llHouseIntroduce = null;
    target.cbOtherinfor = null;
    target.llOtherInfor = null;
    target.cbHouseImage = null;
    target.recyclerImage = null;
    target.cbHouseVideo = null;
    target.recyclerVideo = null;
    target.cbHouseBroker = null;
    target.llHouseBroker = null;
    target.etTitle = null;
    target.etPrice = null;
    target.tvHouseType = null;
    target.llHouseType = null;
    target.etAcreage = null;
    target.etAddress = null;
    target.etContentDescribe = null;
    target.etDeposit = null;
    target.tvPriceUnit = null;
    target.tvEtContentCount = null;

    // Listeners are detached only after the fields; the ClickView fields still hold their views
    // here, because only target's fields were nulled above.
    llLocationClickView.setOnClickListener(null);
    // Dropping each view after detaching its listener leaves the binding holding no view once all
    // seventeen are done.
    llLocationClickView = null;
    llEquityClickView.setOnClickListener(null);
    llEquityClickView = null;
    llTypeClickView.setOnClickListener(null);
    llTypeClickView = null;
    llFloorClickView.setOnClickListener(null);
    llFloorClickView = null;
    llDecorateClickView.setOnClickListener(null);
    llDecorateClickView = null;
    llCharacteristicClickView.setOnClickListener(null);
    llCharacteristicClickView = null;
    llCarportClickView.setOnClickListener(null);
    llCarportClickView = null;
    ivIssueClickView.setOnClickListener(null);
    ivIssueClickView = null;
    llDistrictClickView.setOnClickListener(null);
    llDistrictClickView = null;
    cbInforClickView.setOnClickListener(null);
    cbInforClickView = null;
    cbIntrodeceClickView.setOnClickListener(null);
    cbIntrodeceClickView = null;
    cbOtherinforClickView.setOnClickListener(null);
    cbOtherinforClickView = null;
    cbHouseImageClickView.setOnClickListener(null);
    cbHouseImageClickView = null;
    cbHouseVideoClickView.setOnClickListener(null);
    cbHouseVideoClickView = null;
    cbHouseBrokerClickView.setOnClickListener(null);
    cbHouseBrokerClickView = null;
    llHouseBrokerClickView.setOnClickListener(null);
    llHouseBrokerClickView = null;
    llHouseTypeClickView.setOnClickListener(null);
    // After this, the fragment's onViewClicked can no longer be reached through any of these
    // views.
    llHouseTypeClickView = null;
  }
}
