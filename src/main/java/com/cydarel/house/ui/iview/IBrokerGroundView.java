/*
 * Receives one page of land results for a broker as the response's ret list.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.SearchGroundBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

import java.util.List;

public interface IBrokerGroundView extends IBaseDisplay {
    void setSearchGroundSucess(List<SearchGroundBean.RetBean> retBeanList);

}
