/*
 * Holds a broker's listing counts by category (new homes, rentals, second-hand homes, land and
 * other) as five independent int fields with plain getters and setters. Nothing ties the fields
 * together: no total is computed, no range is checked, and a count that is never set reads as 0.
 * The fields match those of GoodsCountBean, minus the agent count.
 */
package com.cydarel.house.bean;

public class BrokersGoodsCountBean {
    private int new_house_total;//   新房数量
    private int rent_house_total;//租房数量
    private int second_house_total;// 		二手房数量
    private int land_total;//   			土地数量
    private int other_total;//         其他数量

    public int getNew_house_total() {
        return new_house_total;
    }

    public void setNew_house_total(int new_house_total) {
        this.new_house_total = new_house_total;
    }

    public int getRent_house_total() {
        return rent_house_total;
    }

    public void setRent_house_total(int rent_house_total) {
        this.rent_house_total = rent_house_total;
    }

    public int getSecond_house_total() {
        return second_house_total;
    }

    public void setSecond_house_total(int second_house_total) {
        this.second_house_total = second_house_total;
    }

    public int getLand_total() {
        return land_total;
    }

    public void setLand_total(int land_total) {
        this.land_total = land_total;
    }

    public int getOther_total() {
        return other_total;
    }

    public void setOther_total(int other_total) {
        this.other_total = other_total;
    }
}
