/*
 * Display contract for phone binding; it adds no methods to IBaseDisplay.
 */
package com.cydarel.house.ui.iview;

import com.softgarden.baselibrary.base.IBaseDisplay;

public interface IBindPhoneView extends IBaseDisplay {
}
