/*
 * Gathers options-picker settings into one PickerOptions object that the constructor creates with
 * the context and selection listener. Each setter overwrites one title or color field of that
 * object, and build turns it into an OptionsPickerView.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * 楼层选择器建造者
 */
public class OptionsPickerFloorBuilder {
    /**
     * Created once per builder and written by every setter, so a repeated call to the same setter
     * replaces the earlier value.
     */
    private PickerOptions mPickerOptions;

    /**
     * Like OptionsPickerTopBuilder, every setter writes into this one options object and returns
     * the builder, so calls can be chained in any order.
     */
    public OptionsPickerFloorBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions = new PickerOptions(1);
        mPickerOptions.context = context;
        mPickerOptions.optionsSelectListener = listener;
    }

    /**
     * topbar middle title
     *
     * @param textContentTitle .
     * @return
     */
    public OptionsPickerFloorBuilder setTitleText(String textContentTitle) {
        mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    public OptionsPickerFloorBuilder setTitleColor(int textColorTitle) {
        mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    public OptionsPickerFloorBuilder setSubmitColor(int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    public OptionsPickerFloorBuilder setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    /**
     * Creates a new view from the options object as it stands at call time. T is chosen by the
     * caller at each call, not fixed by the builder, and calling build twice gives two views from
     * the same options object.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }

}
