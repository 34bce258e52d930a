package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.SearchSecondHandBean;
import com.cydarel.house.bean.SearchSecondHandConfigBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

import java.util.List;

/**
 * setSearchLand receives the second-hand config, though it shares its name with IGroundItemView.
 */
public interface ISecondHandItemView extends IBaseDisplay {
    void setSearchLand(SearchSecondHandConfigBean groundConfigBean);

    void setSearchSucess(List<SearchSecondHandBean.RetBean> retBeanList);
}
