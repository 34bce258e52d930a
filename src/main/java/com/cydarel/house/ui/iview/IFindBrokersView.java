/*
 * Callbacks for broker search: the searchable area list and one page of matching brokers.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.AreaBean;
import com.cydarel.house.bean.BrokerBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

public interface IFindBrokersView extends IBaseDisplay {
    void setAreaListSucess(AreaBean areaBean);

    void setAgentListSucess(BrokerBean brokerBean);

}
