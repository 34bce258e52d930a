/*
 * Receives a list of entries of SearchHouseBean's ret type when its search succeeds.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.SearchHouseBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

import java.util.List;

public interface IYuYueView extends IBaseDisplay {
    void setSearchYuYueSucess(List<SearchHouseBean.RetBean> retBeanList);
}
