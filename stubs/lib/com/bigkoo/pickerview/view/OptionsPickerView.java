/* Stand-in for the Android-PickerView library (not served by the registry): an options picker of
 * up to three wheels (linked with setPicker, independent with setNPicker) that reports the chosen
 * positions to its OnOptionsSelectListener when confirmed. */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelOptions<T> wheelOptions;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        // Only the labels, cyclic flags, centre text colour and change listener reach the wheels
        // here; the library also applies the font, dividers, content text size, outer text colour,
        // line spacing, centre-label flag and label x offsets.
        wheelOptions = new WheelOptions<>(wheelsView, options.isRestoreItem);
        wheelOptions.setLabels(options.label1, options.label2, options.label3);
        wheelOptions.setCyclic(options.cyclic1, options.cyclic2, options.cyclic3);
        wheelOptions.setTextColorCenter(options.textColorCenter);
        wheelOptions.setOptionsSelectChangeListener(options.optionsSelectChangeListener);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items);
        wheelOptions.setCurrentItems(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wheelOptions.setNPicker(options1Items, options2Items, options3Items);
        wheelOptions.setCurrentItems(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        wheelOptions.setCurrentItems(option1, option2, option3);
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            int[] items = wheelOptions.getCurrentItems();
            mPickerOptions.optionsSelectListener.onOptionsSelect(items[0], items[1], items[2], v);
        }
    }
}
