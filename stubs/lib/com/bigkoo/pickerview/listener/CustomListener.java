/* Stand-in for the Android-PickerView library (not served by the registry): handed the view
 * inflated from a custom picker layout. Only kept in PickerOptions; the stand-in picker always
 * uses its own layout. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
