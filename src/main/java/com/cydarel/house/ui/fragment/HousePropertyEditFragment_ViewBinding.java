/*
 * Binds every view the property edit fragment uses, finding each by id under a root view and
 * writing it into the fragment's fields with ButterKnife's Utils. Seventeen of those views also
 * get a debounced click listener, and every listener calls the fragment's single
 * onViewClicked(View). The raw View each listener sits on is kept in a private field so that
 * unbind can remove the listener later. The constructor is called once per inflated layout, and
 * unbind at most once after it; the target field holds the state both depend on.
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
 * 房源信息编辑页的视图绑定
 */
public class HousePropertyEditFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that null is how unbind tells an
     * already-cleared binding from a live one.
     */
    private HousePropertyEditFragment target;

    /**
     * Each of the following fields keeps the exact View a click listener was set on, so unbind can
     * detach every listener without looking the layout up again. There is one field per clickable
     * view, and each is set in the constructor right after its listener is created.
     */
    private View llHouseTypeView;
    private View llTypeView;
    private View llDistrictView;
    private View llFloorView;
    private View llDecorateView;
    private View llCarportView;
    private View llCharacteristicView;
    private View llLocationView;
    private View cbInforView;
    private View cbIntrodeceView;
    private View cbOtherinforView;
    private View cbHouseImageView;
    private View cbHouseVideoView;
    private View cbHouseBrokerView;
    private View llHouseBrokerView;
    private View llEquityView;
    private View ivIssueView;
    /**
     * The source must contain every id referenced below. Any missing view or wrong widget type
     * throws at once, and the thrown message quotes the field description string given with that
     * lookup.
     */
    @UiThread
    public HousePropertyEditFragment_ViewBinding(final HousePropertyEditFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one call; it is used for views
        // that only need a field and no listener.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv_, "field 'tv'", TextView.class);
        target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
        // Clickable views are first fetched as a plain View because that same object is stored in
        // a typed field, cached for unbind and given a listener; castView then checks that it
        // really is a LinearLayout.
        View view = Utils.findRequiredView(source, R.id.ll_house_type, "field 'llHouseType' and method 'onViewClicked'");
        target.llHouseType = Utils.castView(view, R.id.ll_house_type, "field 'llHouseType'", LinearLayout.class);
        llHouseTypeView = view;
        // DebouncingOnClickListener filters out rapid repeat taps before calling doClick, so a
        // double tap on a row normally reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
// Every clickable view goes to this one method, so the fragment must tell the sources apart by the
// clicked view's id; adding a new clickable view means adding a case there too.
target.onViewClicked(clickedView);
            }
        });
        // The local view is reused for each clickable view; the previous one is already saved in
        // its field, so overwriting it loses nothing.
        view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
        target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
        llTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_district, "field 'llDistrict' and method 'onViewClicked'");
        target.llDistrict = Utils.castView(view, R.id.ll_district, "field 'llDistrict'", LinearLayout.class);
        llDistrictView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_floor, "field 'llFloor' and method 'onViewClicked'");
        target.llFloor = Utils.castView(view, R.id.ll_floor, "field 'llFloor'", LinearLayout.class);
        llFloorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_decorate, "field 'llDecorate' and method 'onViewClicked'");
        target.llDecorate = Utils.castView(view, R.id.ll_decorate, "field 'llDecorate'", LinearLayout.class);
        llDecorateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_carport, "field 'llCarport' and method 'onViewClicked'");
        target.llCarport = Utils.castView(view, R.id.ll_carport, "field 'llCarport'", LinearLayout.class);
        llCarportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_characteristic, "field 'llCharacteristic' and method 'onViewClicked'");
        target.llCharacteristic = Utils.castView(view, R.id.ll_characteristic, "field 'llCharacteristic'", LinearLayout.class);
        llCharacteristicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
target.onViewClicked(clickedView);
            }
        });
        // These inputs only get fields here; reading or validating their text is left to the
        // fragment.
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etAcreage = Utils.findRequiredViewAsType(source, R.id.et_acreage, "field 'etAcreage'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        // The image list is only located here; no adapter or layout manager is attached in this
        // class.
        target.recyclerImage = Utils.findRequiredViewAsType(source, R.id.recycler_image, "field 'recyclerImage'", RecyclerView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
        target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
        llLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
target.onViewClicked(clickedView);
            }
        });
        target.etDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'etDeposit'", EditText.class);
        // The deposit row is bound without a listener, unlike the other rows, so taps on it reach
        // no handler from this binding.
        target.llDeposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'llDeposit'", LinearLayout.class);
        // For CheckBoxes the framework toggles the checked state before the click listener runs,
        // so onViewClicked sees the new state, for example isChecked() is true right after the
        // first tap on an unchecked box.
        view = Utils.findRequiredView(source, R.id.cb_infor, "field 'cbInfor' and method 'onViewClicked'");
        target.cbInfor = Utils.castView(view, R.id.cb_infor, "field 'cbInfor'", CheckBox.class);
        cbInforView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
target.onViewClicked(clickedView);
            }
        });
        target.llHouseInfor = Utils.findRequiredViewAsType(source, R.id.ll_house_infor, "field 'llHouseInfor'", LinearLayout.class);
        // The id, the field and the description all use the spelling cbIntrodece, so a rename must
        // change all three together.
        view = Utils.findRequiredView(source, R.id.cb_introdece, "field 'cbIntrodece' and method 'onViewClicked'");
        target.cbIntrodece = Utils.castView(view, R.id.cb_introdece, "field 'cbIntrodece'", CheckBox.class);
        cbIntrodeceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
target.onViewClicked(clickedView);
            }
        });
        target.llHouseIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_house_introduce, "field 'llHouseIntroduce'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cb_otherinfor, "field 'cbOtherinfor' and method 'onViewClicked'");
        target.cbOtherinfor = Utils.castView(view, R.id.cb_otherinfor, "field 'cbOtherinfor'", CheckBox.class);
        cbOtherinforView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
target.onViewClicked(clickedView);
            }
        });
        // This field is named cb_house_image while its cached view is cbHouseImageView; unbind
        // relies on both names, so they must be kept in step.
        view = Utils.findRequiredView(source, R.id.cb_house_image, "field 'cb_house_image' and method 'onViewClicked'");
        target.cb_house_image = Utils.castView(view, R.id.cb_house_image, "field 'cb_house_image'", CheckBox.class);
        cbHouseImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
target.onViewClicked(clickedView);
            }
        });
        // Here the id is cb_house_video but the field is cbVideo, and the error text names the
        // field, so a failure message will not show the id.
        view = Utils.findRequiredView(source, R.id.cb_house_video, "field 'cbVideo' and method 'onViewClicked'");
        target.cbVideo = Utils.castView(view, R.id.cb_house_video, "field 'cbVideo'", CheckBox.class);
        cbHouseVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_house_broker, "field 'cbBroker' and method 'onViewClicked'");
        target.cbBroker = Utils.castView(view, R.id.cb_house_broker, "field 'cbBroker'", CheckBox.class);
        cbHouseBrokerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
target.onViewClicked(clickedView);
            }
        });
        // The price unit label has a field only; its text is not changed anywhere in this class.
        target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
        target.llOtherInfor = Utils.findRequiredViewAsType(source, R.id.ll_other_infor, "field 'llOtherInfor'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_house_broker, "field 'llHouseBroker' and method 'onViewClicked'");
        target.llHouseBroker = Utils.castView(view, R.id.ll_house_broker, "field 'llHouseBroker'", LinearLayout.class);
        llHouseBrokerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
target.onViewClicked(clickedView);
            }
        });
        // The equity row is clickable, while its value label tvEquity below only has a field.
        view = Utils.findRequiredView(source, R.id.ll_equity, "field 'llEquity' and method 'onViewClicked'");
        target.llEquity = Utils.castView(view, R.id.ll_equity, "field 'llEquity'", LinearLayout.class);
        llEquityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
target.onViewClicked(clickedView);
            }
        });
        target.etContentDescribe = Utils.findRequiredViewAsType(source, R.id.et_content_describe, "field 'etContentDescribe'", EditText.class);
        target.tvEtContentCount = Utils.findRequiredViewAsType(source, R.id.tv_et_content_count, "field 'tvEtContentCount'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
        target.tvDecoration = Utils.findRequiredViewAsType(source, R.id.tv_decoration, "field 'tvDecoration'", TextView.class);
        target.tvEquity = Utils.findRequiredViewAsType(source, R.id.tv_equity, "field 'tvEquity'", TextView.class);
        target.tvCartPort = Utils.findRequiredViewAsType(source, R.id.tv_cartPort, "field 'tvCartPort'", TextView.class);
        target.tvCharcter = Utils.findRequiredViewAsType(source, R.id.tv_charcter, "field 'tvCharcter'", TextView.class);
        target.tvBroker = Utils.findRequiredViewAsType(source, R.id.tv_broker, "field 'tvBroker'", TextView.class);
        // The only ImageView with a listener; clicks on it go to the same onViewClicked as the
        // rows and checkboxes.
        view = Utils.findRequiredView(source, R.id.iv_issue, "field 'iv_issue' and method 'onViewClicked'");
        target.iv_issue = Utils.castView(view, R.id.iv_issue, "field 'iv_issue'", ImageView.class);
        ivIssueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
target.onViewClicked(clickedView);
            }
        });
        // The last lookup; if it throws, the fields and listeners set above stay in place, because
        // the constructor does not undo earlier steps.
        target.recyclerVideo = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recyclerVideo'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final HousePropertyEditFragment target = this.target;
        // A second call lands here because the first one nulled target, so unbind is not
        // idempotent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the fragment reachable for the nulling below, while the cleared
        // field blocks any later call.
        this.target = null;

        // Nulling every bound field drops the fragment's references to the old view tree, so a
        // fragment that outlives its views does not hold them.
        target.tv = null;
        target.tvHouseType = null;
        target.llHouseType = null;
        target.llType = null;
        target.llDistrict = null;
        target.llFloor = null;
        target.llDecorate = null;
        target.llCarport = null;
        target.llCharacteristic = null;
        target.etPrice = null;
        target.etAcreage = null;
        target.etAddress = null;
        target.etTitle = null;
        target.recyclerImage = null;
        target.tvLocation = null;
        target.llLocation = null;
        target.etDeposit = null;
        target.llDeposit = null;
        target.cbInfor = null;
        target.llHouseInfor = null;
        target.cbIntrodece = null;
        target.llHouseIntroduce = null;
        target.cbOtherinfor = null;
        target.cb_house_image = null;
        target.cbVideo = null;
        target.cbBroker = null;
        target.tvPriceUnit = null;
        target.llOtherInfor = null;
        target.llHouseBroker = null;
        target.llEquity = null;
        target.etContentDescribe = null;
        target.tvEtContentCount = null;
        target.tvType = null;
        target.tvArea = null;
        target.tvFloor = null;
        target.tvDecoration = null;
        target.tvEquity = null;
        target.tvCartPort = null;
        target.tvCharcter = null;
        target.tvBroker = null;
        target.iv_issue = null;
        target.recyclerVideo = null;

        // Each anonymous listener captures target, so removing it breaks the reference from a view
        // back to the fragment; the cached views are then nulled as well.
        llHouseTypeView.setOnClickListener(null);
        llHouseTypeView = null;
        llTypeView.setOnClickListener(null);
        llTypeView = null;
        llDistrictView.setOnClickListener(null);
        llDistrictView = null;
        llFloorView.setOnClickListener(null);
        llFloorView = null;
        llDecorateView.setOnClickListener(null);
        llDecorateView = null;
        llCarportView.setOnClickListener(null);
        llCarportView = null;
        llCharacteristicView.setOnClickListener(null);
        llCharacteristicView = null;
        llLocationView.setOnClickListener(null);
        llLocationView = null;
        cbInforView.setOnClickListener(null);
        cbInforView = null;
        cbIntrodeceView.setOnClickListener(null);
        cbIntrodeceView = null;
        cbOtherinforView.setOnClickListener(null);
        cbOtherinforView = null;
        cbHouseImageView.setOnClickListener(null);
        cbHouseImageView = null;
        cbHouseVideoView.setOnClickListener(null);
        cbHouseVideoView = null;
        cbHouseBrokerView.setOnClickListener(null);
        cbHouseBrokerView = null;
        llHouseBrokerView.setOnClickListener(null);
        llHouseBrokerView = null;
        llEquityView.setOnClickListener(null);
        llEquityView = null;
        // The last detach. The listener fields are cleared in the same order they were set, though
        // that order does not matter to the result.
        ivIssueView.setOnClickListener(null);
        ivIssueView = null;
    }
}
