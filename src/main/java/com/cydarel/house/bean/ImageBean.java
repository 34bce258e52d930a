package com.cydarel.house.bean;

/**
 * An item of the test screen's index list; no field of it is read yet.
 */
public class ImageBean {
}
