package com.cydarel.house.bean;

import java.util.List;

/**
 * A page of houses found by a search, a recommendation, a broker or the user's reservations.
 */
public class SearchHouseBean {
    private List<RetBean> ret;

    public List<RetBean> getRet() {
        return ret;
    }

    /**
     * One house; section is the room count as text, status 1 means still on offer.
     */
    public static class RetBean {
        private int goods_id;
        private int ptype;
        private int status;
        private String img_url;
        private String title;
        private String source_type_name;
        private String section;
        private String size;
        private String unit_price;
        private String total_price;

        public int getGoods_id() {
            return goods_id;
        }

        public int getPtype() {
            return ptype;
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
}
