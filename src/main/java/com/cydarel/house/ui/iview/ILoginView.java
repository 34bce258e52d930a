/*
 * Receives the LoginBean returned once a password login request succeeds.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.LoginBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

public interface ILoginView extends IBaseDisplay {
    void setLoginByPassword(LoginBean loginBean);
}
