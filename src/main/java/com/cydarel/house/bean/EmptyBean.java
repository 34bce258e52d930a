package com.cydarel.house.bean;

/**
 * Description: 无数据内容的返回
 */
public class EmptyBean {
}
