package com.cydarel.house.bean;

/**
 * The payment order the server makes for a publishing service; handed to PayUtils as is.
 */
public class PayBean {
    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }
}
