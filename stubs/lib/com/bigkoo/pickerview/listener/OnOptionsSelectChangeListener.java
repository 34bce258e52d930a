/* Stand-in for the Android-PickerView library (not served by the registry): told the positions of
 * the option wheels each time one of them is turned. */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
