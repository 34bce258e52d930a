/*
 * Callbacks for a house listing page: the search results as a ret list and the config used to
 * build the search filters.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.SearchHouseBean;
import com.cydarel.house.bean.SearchHouseConfigBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

import java.util.List;

public interface IHouseItemView extends IBaseDisplay {
    void setSearchSucess(List<SearchHouseBean.RetBean> retBeanList);

    void setSearchHouseConfig(SearchHouseConfigBean houseConfigBean);
}
