/*
 * Holds the home page answer as plain fields with getters only, so nothing in it can be changed
 * once it is filled. Each getter hands back its field itself, which stays null until it is filled.
 * The three nested types each describe one kind of list item and carry no behaviour of their own.
 */
package com.cydarel.house.bean;

import java.util.List;

/**
 * The home page: banner ads, recommended brokers, new and rented houses, and the label pairs
 * ("A,B") shown above the two house lists.
 */
public class MainDateBean {
    private List<AdBean> ad;
    private List<AgentInfoBean> recommend_agent;
    private List<RecommendNewHouseBean> recommend_new_house;
    private List<RecommendRentHouseBean> recommend_rent_house;
    private List<String> recommend_new_house_zh;
    /**
     * Each entry is one "A,B" pair of labels, kept apart from the house lists they head.
     */
    private List<String> recommend_rent_house_zh;

    /**
     * Returns the list itself, not a copy, so a change made to it shows in this bean too.
     */
    public List<AdBean> getAd() {
        return ad;
    }

    public List<AgentInfoBean> getRecommend_agent() {
        return recommend_agent;
    }

    public List<RecommendNewHouseBean> getRecommend_new_house() {
        return recommend_new_house;
    }

    public List<RecommendRentHouseBean> getRecommend_rent_house() {
        return recommend_rent_house;
    }

    public List<String> getRecommend_new_house_zh() {
        return recommend_new_house_zh;
    }

    public List<String> getRecommend_rent_house_zh() {
        return recommend_rent_house_zh;
    }

    /**
     * One banner ad: its image, the page it opens and that page's title.
     */
    public static class AdBean {
        private String ad_code;
        private String ad_link;
        private String ad_name;

        public String getAd_code() {
            return ad_code;
        }

        public String getAd_link() {
            return ad_link;
        }

        public String getAd_name() {
            return ad_name;
        }
    }

    /**
     * A recommended new house; section is the room count as text.
     */
    public static class RecommendNewHouseBean {
        /**
         * ptype tells the kind of goods: 1 house, 2 land, 3 second-hand. goods_id names the item
         * within that kind.
         */
        private int goods_id;
        private int ptype;
        private String img_url;
        private String title;
        private String source_type_name;
        private String section;
        /**
         * size and the prices stay text, so they are shown exactly as sent and are never parsed
         * here.
         */
        private String size;
        private String unit_price;
        private String total_price;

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

        public String getSource_type_name() {
            return source_type_name;
        }

        public String getSection() {
            return section;
        }

        public String getSize() {
            return size;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getTotal_price() {
            return total_price;
        }
    }

    /**
     * A recommended rented house; unit_price is the monthly rent.
     */
    public static class RecommendRentHouseBean {
        /**
         * Has the same fields as RecommendNewHouseBean except total_price, so unit_price alone
         * carries the rent.
         */
        private int goods_id;
        private int ptype;
        private String img_url;
        private String title;
        private String source_type_name;
        private String section;
        private String size;
        private String unit_price;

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

        public String getSource_type_name() {
            return source_type_name;
        }

        public String getSection() {
            return section;
        }

        public String getSize() {
            return size;
        }

        public String getUnit_price() {
            return unit_price;
        }
    }
}
