/*
 * Holds one page of items in a single list. Each item has room for the fields of every kind, and
 * ptype tells which kind it is, so the fields of the other kinds may stay null or 0.
 */
package com.cydarel.house.bean;

import java.util.List;

/**
 * A page of the user's own or collected items of any kind (ptype 1 house, 2 land, 3 second-hand).
 */
public class MyGoodsBean {
    private List<RetBean> ret;

    /**
     * Returns the list itself, not a copy; it is null until filled.
     */
    public List<RetBean> getRet() {
        return ret;
    }

    /**
     * One item; status 1 means shown, 0 taken down.
     */
    public static class RetBean {
        private int goods_id;
        private int ptype;
        private int type;
        /**
         * status alone has a setter, so it can be changed in place, for example from 1 to 0 after
         * a take-down, while every other field keeps the value it was filled with.
         */
        private int status;
        private String img_url;
        private String title;
        private String type_name;
        private String property_name;
        private String source_type_name;
        private String section;
        private String size;
        private String price;
        private String unit_price;
        private String total_price;
        /**
         * An int, so it reads as 0, not null, when it was never filled; only second-hand items
         * give it meaning.
         */
        private int new_grade;

        public int getGoods_id() {
            return goods_id;
        }

        public int getPtype() {
            return ptype;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getTitle() {
            return title;
        }

        public String getType_name() {
            return type_name;
        }

        public String getProperty_name() {
            return property_name;
        }

        public String getSource_type_name() {
            return source_type_name;
        }

        public String getSection() {
            return section;
        }

        public String getSize() {
            return size;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public int getNew_grade() {
            return new_grade;
        }
    }
}
