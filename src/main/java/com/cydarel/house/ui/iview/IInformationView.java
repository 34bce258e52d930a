/*
 * Receives the ret list of information entries once the list request succeeds.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.InforBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

import java.util.List;

public interface IInformationView extends IBaseDisplay {
    void setInfoList(List<InforBean.RetBean> retBeanList);
}
