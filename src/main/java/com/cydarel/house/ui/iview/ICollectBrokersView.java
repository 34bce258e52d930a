/*
 * Receives the list of collected brokers once the loading request succeeds.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.AgentInfoBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

import java.util.List;

public interface ICollectBrokersView extends IBaseDisplay {
    void getBrokerCollectListSucess(List<AgentInfoBean> agentInfoBeanList);
}
