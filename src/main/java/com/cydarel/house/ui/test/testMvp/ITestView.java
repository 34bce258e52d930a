/*
 * View contract for the MVP template screen: receive a list of images.
 */
package com.cydarel.house.ui.test.testMvp;

import com.cydarel.house.bean.ImageBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

import java.util.List;

interface ITestView extends IBaseDisplay {

    void setIndexData(List<ImageBean> list);

}
