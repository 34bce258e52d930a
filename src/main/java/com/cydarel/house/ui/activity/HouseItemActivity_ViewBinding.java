/*
 * Binds four views of HouseItemActivity, a drop-down menu, a search field, a map entry row and a
 * back image, by resource id with ButterKnife's required lookups. None of them gets a click
 * listener, so the class keeps only target, and unbind just nulls the four fields.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.house.R;
import com.cydarel.house.widget.DropDownMenu;

public class HouseItemActivity_ViewBinding implements Unbinder {
    private HouseItemActivity target;

    @UiThread
    public HouseItemActivity_ViewBinding(HouseItemActivity target) {
        // The lookups run against the whole window's decor view, so the content view must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseItemActivity_ViewBinding(HouseItemActivity target, View source) {
        this.target = target;

        // Each required lookup throws naming the field if the id is absent or the class differs.
        // Because of this, a layout without, for example, dropDownMenu fails here rather than
        // later in the activity.
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llMapFindhouse = Utils.findRequiredViewAsType(source, R.id.ll_map_findhouse, "field 'llMapFindhouse'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseItemActivity target = this.target;
        // target serves as the bound flag. Calling unbind twice throws instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDropDownMenu = null;
        target.etSearch = null;
        target.llMapFindhouse = null;
        target.ivBack = null;
    }
}
