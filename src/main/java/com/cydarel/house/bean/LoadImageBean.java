package com.cydarel.house.bean;

import java.util.List;

/**
 * The URLs of uploaded images, in upload order.
 */
public class LoadImageBean {
    private List<String> url;

    public List<String> getUrl() {
        return url;
    }
}
