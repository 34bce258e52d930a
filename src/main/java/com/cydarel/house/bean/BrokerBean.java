/*
 * Holds a list of agent entries in its one field, ret, which the accessors read and replace.
 */
package com.cydarel.house.bean;

import java.util.List;

/***
 * @Description: 经济人列表类
 */
public class BrokerBean {
    private List<AgentInfoBean> ret;

    public List<AgentInfoBean> getRet() {
        return ret;
    }

    public void setRet(List<AgentInfoBean> ret) {
        this.ret = ret;
    }

}
