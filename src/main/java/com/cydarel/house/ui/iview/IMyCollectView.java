/*
 * Receives the user's collected goods, in the same bean type as the user's own listings.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.MyGoodsBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

public interface IMyCollectView extends IBaseDisplay{
    void getCollectListSucess(MyGoodsBean myGoodsBean);
}
