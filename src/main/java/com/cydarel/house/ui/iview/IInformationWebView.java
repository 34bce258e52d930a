/*
 * Receives one information entry, the same ret type the list view uses, to show its detail.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.InforBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

public interface IInformationWebView extends IBaseDisplay {
    void setDetail(InforBean.RetBean retBean);
}
