package com.cydarel.house.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * 屏幕适配页面 activity_screen_adapter 的绑定类：持有该布局的根视图（布局中没有带 id 的视图）。
 */
public class ActivityScreenAdapterBindingImpl extends ViewDataBinding {

    public ActivityScreenAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The layout tag has done its job once the mapper has matched it.
        root.setTag(null);
    }
}
