/*
 * Callbacks for the user's profile page: the goods count totals and the user's info.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.GoodsCountBean;
import com.cydarel.house.bean.UserInfo;
import com.softgarden.baselibrary.base.IBaseDisplay;

public interface IMyView extends IBaseDisplay {
    void setCollectToalSucess(GoodsCountBean goodsCountBean);

    void setUserInforSucess(UserInfo userInfo);
}
