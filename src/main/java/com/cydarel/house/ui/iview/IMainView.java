/*
 * Receives the main page data once its request succeeds.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.MainDateBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

public interface IMainView extends IBaseDisplay{
    void setMainDateSucess(MainDateBean mainDateBean);
}
