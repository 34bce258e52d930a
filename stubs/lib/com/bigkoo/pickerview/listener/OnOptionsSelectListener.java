/* Stand-in for the Android-PickerView library (not served by the registry): told the chosen
 * positions of the three option wheels when the picker is confirmed. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
