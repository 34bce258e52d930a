/*
 * Carries a single int, is_collect, telling whether a broker is saved; no value is checked or
 * limited here.
 */
package com.cydarel.house.bean;

/***
 * @Description: 经纪人是否已收藏
 */
public class BrokerIsCollectBean {
    private int is_collect;

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
