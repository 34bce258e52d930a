/* Stand-in for the Android-PickerView library (not served by the registry): told the date the
 * time picker shows when it is confirmed. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
