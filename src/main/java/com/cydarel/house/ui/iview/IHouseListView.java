/*
 * Receives one page of house search results as the response's ret list.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.SearchHouseBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

import java.util.List;

public interface IHouseListView extends IBaseDisplay {
    void setSearchHouseSucess(List<SearchHouseBean.RetBean> retBeanList);
}
