/*
 * Callbacks for a broker detail screen: the broker's goods counts, the result of adding or
 * removing a collect, and whether the broker is already collected.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.BrokerIsCollectBean;
import com.cydarel.house.bean.BrokersGoodsCountBean;
import com.cydarel.house.bean.EmptyBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

public interface IBrokerDetailsView extends IBaseDisplay{
    void setBrokersGoodsCountSucess(BrokersGoodsCountBean countBean);

    void setAddCollectSucess(EmptyBean bean);

    void setDeleteCollectSucess(EmptyBean bean);

    void isBrokersCollect(BrokerIsCollectBean isCollectBean);

}
