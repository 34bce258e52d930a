/*
 * Holds one page of second-hand items, read through getters only, each returning its field itself.
 */
package com.cydarel.house.bean;

import java.util.List;

/**
 * A page of second-hand goods found by a search.
 */
public class SearchSecondHandBean {
    private List<RetBean> ret;

    public List<RetBean> getRet() {
        return ret;
    }

    /**
     * One second-hand item; new_grade is its condition out of ten.
     */
    public static class RetBean {
        private int goods_id;
        private int ptype;
        private String img_url;
        private String title;
        private String type_name;
        /**
         * An int, so it reads as 0 when it was never filled; a value of 9 means nine out of ten.
         */
        private int new_grade;
        /**
         * The item's only price, kept as text as sent.
         */
        private String price;

        public int getGoods_id() {
            return goods_id;
        }

        public int getPtype() {
            return ptype;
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

        public int getNew_grade() {
            return new_grade;
        }

        public String getPrice() {
            return price;
        }
    }
}
