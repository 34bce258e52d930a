/*
 * Holds a position int with accessors; the constants URL1 (0) and URL2 (1) are never read within
 * the class.
 */
package com.cydarel.house.bean;

public class TestBean {
    public static final int URL1 = 0;
    public static final int URL2 = 1;
    int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
