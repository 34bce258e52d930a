/*
 * Callbacks for editing personal info: the area list for picking a region and the result of saving
 * the user info.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.AreaBean;
import com.cydarel.house.bean.EmptyBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

public interface IPersonalInfoView extends IBaseDisplay {
    void setAreaListSucess(AreaBean areaBean);

    void setUserInfoSucess(EmptyBean bean);

}
