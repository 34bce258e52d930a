/*
 * Holds one page of land items with getters only; no field can be changed once filled, and each
 * getter hands back its field itself.
 */
package com.cydarel.house.bean;

import java.util.List;

/**
 * A page of land found by a search or posted by a broker.
 */
public class SearchGroundBean {
    private List<RetBean> ret;

    public List<RetBean> getRet() {
        return ret;
    }

    /**
     * One piece of land; type 1 is for sale, 2 for rent.
     */
    public static class RetBean {
        private int goods_id;
        private int ptype;
        /**
         * type is 1 for sale and 2 for rent, with its text in type_name. ptype is the kind of
         * goods, 2 for land.
         */
        private int type;
        private int status;
        private String img_url;
        private String title;
        private String type_name;
        private String property_name;
        private String size;
        /**
         * The one price of a piece of land, kept as text; there is no unit or total price as there
         * is on houses.
         */
        private String price;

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

        public String getSize() {
            return size;
        }

        public String getPrice() {
            return price;
        }
    }
}
