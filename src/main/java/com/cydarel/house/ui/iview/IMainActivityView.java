/*
 * Callbacks for the main activity: the current user info, the app info, and a boolean reporting
 * how a bind request ended.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.AppInfoBean;
import com.cydarel.house.bean.UserInfo;
import com.softgarden.baselibrary.base.IBaseDisplay;

public interface IMainActivityView extends IBaseDisplay {
    void setUserInfo(UserInfo userInfo);

    void setAppInfo(AppInfoBean appInfoBean);

    void setBindSucess(boolean falg);
}
