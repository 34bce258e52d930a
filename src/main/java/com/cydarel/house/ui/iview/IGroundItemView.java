/*
 * Callbacks for a land listing page: the land filter config and the current page's search results
 * as a ret list.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.SearchGroundBean;
import com.cydarel.house.bean.SearchGroundConfigBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

import java.util.List;

public interface IGroundItemView extends IBaseDisplay {
    void setSearchLand(SearchGroundConfigBean groundConfigBean);

    void setSearchSucess(List<SearchGroundBean.RetBean> retBeanList);
}
