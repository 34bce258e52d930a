/*
 * Callbacks for a second-hand listing page; search results arrive as the response's ret list
 * rather than the whole bean.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.SearchSecondHandBean;
import com.cydarel.house.bean.SearchSecondHandConfigBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

import java.util.List;

/**
 * setSearchSecondHandConfig receives the second-hand filter config.
 */
public interface ISecondHandItemView extends IBaseDisplay {
    void setSearchSecondHandConfig(SearchSecondHandConfigBean secondHandConfigBean);

    void setSearchSucess(List<SearchSecondHandBean.RetBean> retBeanList);
}
