package com.cydarel.house.bean;

/**
 * The answer to publishing an item: its id and whether it must be paid for ("Y").
 */
public class IssueBean {
    private int goods_id;
    private String is_pay;

    public int getGoods_id() {
        return goods_id;
    }

    public String getIs_pay() {
        return is_pay;
    }
}
