/*
 * Connects FindHouseForYouFragment to its layout: the constructor looks up each bound view by id,
 * stores it in the fragment's field, and sends clicks on the five menu rows and the find button to
 * onViewClicked. It keeps its own reference to each clickable view so that unbind can detach their
 * listeners after nulling the fragment's fields. The two flow-layout and info-layout views are
 * bound without click handling, and unbind may run only once.
 */
package com.cydarel.house.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.house.R;
import com.cydarel.house.widget.MenuOptionsView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FindHouseForYouFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value is what marks the bindings as already released.
   */
  private FindHouseForYouFragment target;

  /**
   * These six click-wired views are kept here only so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View menuHouseTypeView;

  private View menuHousePriceView;

  private View menuHouseAreaView;

  private View menuHouseMoudleView;

  private View menuHouseRegionView;

  private View ivFindHouseView;

  @UiThread
  public FindHouseForYouFragment_ViewBinding(final FindHouseForYouFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.menu_house_type, "field 'menuHouseType' and method 'onViewClicked'");
    target.menuHouseType = Utils.castView(view, R.id.menu_house_type, "field 'menuHouseType'", MenuOptionsView.class);
    menuHouseTypeView = view;
    // Debouncing drops a repeated click that comes before the earlier one has been handled, so a
    // quick double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_house_price, "field 'menuHousePrice' and method 'onViewClicked'");
    target.menuHousePrice = Utils.castView(view, R.id.menu_house_price, "field 'menuHousePrice'", MenuOptionsView.class);
    menuHousePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_house_area, "field 'menuHouseArea' and method 'onViewClicked'");
    target.menuHouseArea = Utils.castView(view, R.id.menu_house_area, "field 'menuHouseArea'", MenuOptionsView.class);
    menuHouseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_house_moudle, "field 'menuHouseMoudle' and method 'onViewClicked'");
    target.menuHouseMoudle = Utils.castView(view, R.id.menu_house_moudle, "field 'menuHouseMoudle'", MenuOptionsView.class);
    menuHouseMoudleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_house_region, "field 'menuHouseRegion' and method 'onViewClicked'");
    target.menuHouseRegion = Utils.castView(view, R.id.menu_house_region, "field 'menuHouseRegion'", MenuOptionsView.class);
    menuHouseRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by type only, with no click handler, so no view reference is kept for it.
    target.llHouseInfor = Utils.findRequiredViewAsType(source, R.id.ll_house_infor, "field 'llHouseInfor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_findHouse, "field 'ivFindHouse' and method 'onViewClicked'");
    target.ivFindHouse = Utils.castView(view, R.id.iv_findHouse, "field 'ivFindHouse'", ImageView.class);
    ivFindHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click handler; the fragment reads its selected tags when the find button is
    // tapped.
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHouseForYouFragment target = this.target;
    // A second call finds target already null and throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the check above.
    this.target = null;

    target.menuHouseType = null;
    target.menuHousePrice = null;
    target.menuHouseArea = null;
    target.menuHouseMoudle = null;
    target.menuHouseRegion = null;
    target.llHouseInfor = null;
    target.ivFindHouse = null;
    target.idFlowlayout = null;

    // Removing each listener stops the views from keeping the fragment reachable through its
    // anonymous click handler.
    menuHouseTypeView.setOnClickListener(null);
    menuHouseTypeView = null;
    menuHousePriceView.setOnClickListener(null);
    menuHousePriceView = null;
    menuHouseAreaView.setOnClickListener(null);
    menuHouseAreaView = null;
    menuHouseMoudleView.setOnClickListener(null);
    menuHouseMoudleView = null;
    menuHouseRegionView.setOnClickListener(null);
    menuHouseRegionView = null;
    ivFindHouseView.setOnClickListener(null);
    ivFindHouseView = null;
  }
}
