/*
 * Callbacks for a house detail screen: the loaded goods detail, collect add and remove results,
 * and a reservation success with no payload.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.bean.GoodsDetailesBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

public interface IHouseDetailsView extends IBaseDisplay {
    void setGoodsDetailSucess(GoodsDetailesBean bean);

    void setAddCollectSucess(EmptyBean bean);

    void setDeleteCollectSucess(EmptyBean bean);

    void setAddReserveSucess();
}
