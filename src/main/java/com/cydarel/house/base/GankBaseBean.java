/*
 * Generic response wrapper: an error flag plus a typed results payload.
 */
package com.cydarel.house.base;

/**
 * 数据返回的基类
 */
public class GankBaseBean<T> {
    public boolean error;
    public T results;
}
