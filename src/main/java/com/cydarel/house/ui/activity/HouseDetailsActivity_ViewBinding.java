/*
 * Connects HouseDetailsActivity's detail screen to its layout: it looks up a banner, a scroll
 * view, a map view, a tag flow layout and a long run of text, image and linear-layout views by id,
 * and stores each in a field of the activity. Seven of these views also get a click listener that
 * calls the activity's single onViewClicked(View). unbind reverses all of this: it nulls every
 * field it set, removes the seven listeners, and refuses a second call. Every lookup is required,
 * so the layout must contain every id or construction stops with an exception at the first missing
 * one.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.cydarel.house.R;
import com.cydarel.house.banner.FlyBanner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HouseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind. While it is non-null, the binding is
     * live.
     */
    private HouseDetailsActivity target;

    /**
     * These seven fields are the views that got a listener, one per clickable view. Only unbind
     * reads them, to detach the listener and drop the view reference.
     */
    private View ivShoucangClickView;
    private View ivShareClickView;
    private View ivBackClickView;
    private View llYueyueClickView;
    private View llOnLineClickView;
    private View llPhoneClickView;
    private View llBrokerClickView;

    @UiThread
    public HouseDetailsActivity_ViewBinding(HouseDetailsActivity target) {
        // The decor view is the search root, so ids are resolved anywhere in the activity window.
        // This only works once the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseDetailsActivity_ViewBinding(final HouseDetailsActivity target, View source) {
        // target is stored before any lookup. If a lookup throws partway through, the fields
        // assigned so far stay set on the activity.
        this.target = target;

        View view;
        // findRequiredViewAsType does the lookup and the cast in one call. It throws instead of
        // returning null, so the activity can use each field without a null check.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", FlyBanner.class);
        // Clickable views go through two steps: findRequiredView, then castView. The untyped View
        // is kept for the listener and its tracking field, and the cast result goes to the
        // activity's field.
        view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'ivShoucang' and method 'onViewClicked'");
        target.ivShoucang = Utils.castView(view, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
        ivShoucangClickView = view;
        // Every listener here forwards the clicked view to the same onViewClicked. Adding a
        // clickable view therefore means a new branch there as well as a new lookup and tracking
        // field here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The plain lookups in this block and below attach no listener, so unbind only nulls them.
        target.slView = Utils.findRequiredViewAsType(source, R.id.sl_view, "field 'slView'", ScrollView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name and the id differ here (flowLayout, id_flowlayout) and again for
        // mMapView, which is bound to the id map. A renamed id must be changed in the R.id
        // reference, not inferred from the field.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowLayout'", TagFlowLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Only the reference is stored. Nothing here drives the MapView's own lifecycle calls, so
        // the activity must still do that itself.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        // llYueyue, llOnLine and llPhone are wired the same way as the image buttons above. A
        // LinearLayout row becomes clickable because setOnClickListener also marks the view
        // clickable.
        view = Utils.findRequiredView(source, R.id.ll_yueyue, "field 'llYueyue' and method 'onViewClicked'");
        target.llYueyue = Utils.castView(view, R.id.ll_yueyue, "field 'llYueyue'", LinearLayout.class);
        llYueyueClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_onLine, "field 'llOnLine' and method 'onViewClicked'");
        target.llOnLine = Utils.castView(view, R.id.ll_onLine, "field 'llOnLine'", LinearLayout.class);
        llOnLineClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
        target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        llPhoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here the text fields are bound in layout order and have no listeners. Their values
        // are set by the activity, not by this binding.
        target.tvTitleHouse = Utils.findRequiredViewAsType(source, R.id.tv_title_house, "field 'tvTitleHouse'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_Type, "field 'tvType'", TextView.class);
        target.tvAcreage = Utils.findRequiredViewAsType(source, R.id.tv_acreage, "field 'tvAcreage'", TextView.class);
        target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
        target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
        target.tvCarport = Utils.findRequiredViewAsType(source, R.id.tv_carport, "field 'tvCarport'", TextView.class);
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitPrice, "field 'tvUnitPrice'", TextView.class);
        target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
        target.tvDecoration = Utils.findRequiredViewAsType(source, R.id.tv_decoration, "field 'tvDecoration'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivBrokerImg = Utils.findRequiredViewAsType(source, R.id.iv_broker_img, "field 'ivBrokerImg'", ImageView.class);
        target.tvBrokersName = Utils.findRequiredViewAsType(source, R.id.tv_brokers_name, "field 'tvBrokersName'", TextView.class);
        target.tvBrokerCompany = Utils.findRequiredViewAsType(source, R.id.tv_broker_company, "field 'tvBrokerCompany'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        // llBroker is the last of the seven clickable views. It sits among plain lookups, so the
        // tracking fields do not follow declaration order strictly.
        view = Utils.findRequiredView(source, R.id.ll_broker, "field 'llBroker' and method 'onViewClicked'");
        target.llBroker = Utils.castView(view, R.id.ll_broker, "field 'llBroker'", LinearLayout.class);
        llBrokerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layout groups that follow include unsuffixed, Ground and Secondhand variants with
        // similar children. Each one is a separate required lookup, so every variant must exist in
        // the layout even if the activity shows only some.
        target.llLeftProperty = Utils.findRequiredViewAsType(source, R.id.ll_left_property, "field 'llLeftProperty'", LinearLayout.class);
        target.llRigthPrice = Utils.findRequiredViewAsType(source, R.id.ll_rigth_price, "field 'llRigthPrice'", LinearLayout.class);
        target.llHouseItem = Utils.findRequiredViewAsType(source, R.id.ll_house_item, "field 'llHouseItem'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvPriceUnitGround = Utils.findRequiredViewAsType(source, R.id.tv_price_unit_ground, "field 'tvPriceUnitGround'", TextView.class);
        target.tvUnitPriceGround = Utils.findRequiredViewAsType(source, R.id.tv_unit_price_ground, "field 'tvUnitPriceGround'", TextView.class);
        target.tvAcreageGround = Utils.findRequiredViewAsType(source, R.id.tv_acreage_ground, "field 'tvAcreageGround'", TextView.class);
        target.llGroundItem = Utils.findRequiredViewAsType(source, R.id.ll_ground_item, "field 'llGroundItem'", LinearLayout.class);
        target.tvPriceSecondhand = Utils.findRequiredViewAsType(source, R.id.tv_price_secondhand, "field 'tvPriceSecondhand'", TextView.class);
        target.tvNewoldSecondhand = Utils.findRequiredViewAsType(source, R.id.tv_newold_secondhand, "field 'tvNewoldSecondhand'", TextView.class);
        target.llSecondhandItem = Utils.findRequiredViewAsType(source, R.id.ll_secondhand_item, "field 'llSecondhandItem'", LinearLayout.class);
        target.tvTotalPriceGround = Utils.findRequiredViewAsType(source, R.id.tv_total_price_ground, "field 'tvTotalPriceGround'", TextView.class);
        target.llDetailHouse = Utils.findRequiredViewAsType(source, R.id.ll_detail_house, "field 'llDetailHouse'", LinearLayout.class);
        target.tvTypeGround = Utils.findRequiredViewAsType(source, R.id.tv_type_ground, "field 'tvTypeGround'", TextView.class);
        target.tvPropertyGround = Utils.findRequiredViewAsType(source, R.id.tv_property_ground, "field 'tvPropertyGround'", TextView.class);
        target.llDetailGround = Utils.findRequiredViewAsType(source, R.id.ll_detail_ground, "field 'llDetailGround'", LinearLayout.class);
        target.tvTypeSecondhand = Utils.findRequiredViewAsType(source, R.id.tv_type_secondhand, "field 'tvTypeSecondhand'", TextView.class);
        target.llDetailSeondhand = Utils.findRequiredViewAsType(source, R.id.ll_detail_seondhand, "field 'llDetailSeondhand'", LinearLayout.class);
        target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
        // The last assignment. After it returns, every field listed in unbind is non-null.
        target.llDeposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'llDeposit'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseDetailsActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a failure partway through the nulling below
        // still leaves the binding marked as used.
        this.target = null;

        // The activity's fields are nulled through the local copy, because this.target is already
        // null.
        target.banner = null;
        target.ivShoucang = null;
        target.ivShare = null;
        target.slView = null;
        target.rlTitle = null;
        target.ivBack = null;
        target.flowLayout = null;
        target.tv_title = null;
        target.mMapView = null;
        target.llYueyue = null;
        target.llOnLine = null;
        target.llPhone = null;
        target.tvTitleHouse = null;
        target.tvPrice = null;
        target.tvPriceUnit = null;
        target.tvType = null;
        target.tvAcreage = null;
        target.tvHouseType = null;
        target.tvProperty = null;
        target.tvCarport = null;
        target.tvUnitPrice = null;
        target.tvFloor = null;
        target.tvDecoration = null;
        target.tvAddress = null;
        target.ivBrokerImg = null;
        target.tvBrokersName = null;
        target.tvBrokerCompany = null;
        target.tvDescribe = null;
        target.llBroker = null;
        target.llLeftProperty = null;
        target.llRigthPrice = null;
        target.llHouseItem = null;
        target.llBottom = null;
        target.tvPriceUnitGround = null;
        target.tvUnitPriceGround = null;
        target.tvAcreageGround = null;
        target.llGroundItem = null;
        target.tvPriceSecondhand = null;
        target.tvNewoldSecondhand = null;
        target.llSecondhandItem = null;
        target.tvTotalPriceGround = null;
        target.llDetailHouse = null;
        target.tvTypeGround = null;
        target.tvPropertyGround = null;
        target.llDetailGround = null;
        target.tvTypeSecondhand = null;
        target.llDetailSeondhand = null;
        target.tvDeposit = null;
        target.llDeposit = null;

        // Each listener is removed before its view reference is dropped. Without this, the view
        // would keep calling onViewClicked on an activity that has been unbound.
        ivShoucangClickView.setOnClickListener(null);
        ivShoucangClickView = null;
        ivShareClickView.setOnClickListener(null);
        ivShareClickView = null;
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        llYueyueClickView.setOnClickListener(null);
        llYueyueClickView = null;
        llOnLineClickView.setOnClickListener(null);
        llOnLineClickView = null;
        llPhoneClickView.setOnClickListener(null);
        llPhoneClickView = null;
        llBrokerClickView.setOnClickListener(null);
        llBrokerClickView = null;
    }
}
