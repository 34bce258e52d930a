/*
 * Holds one item's full record, filled by Gson and read only through getters, with each snake_case
 * field named after its JSON key. Several choices come twice, as an int code and a *_name text:
 * type, source_type, decoration, property and matching. The location comes as ids plus names for
 * province, city and country. Money, size and coordinates are kept as the strings sent.
 */
package com.cydarel.house.bean;

import java.util.List;

/**
 * One item in full (ptype 1 house, 2 land, 3 second-hand), for its details and its edit form;
 * a second-hand item carries its poster's contact fields, the others agent_info.
 */
public class GoodsDetailesBean {
    private int goods_id;
    private int ptype;
    private int type;
    private String type_name;
    private String title;
    private String describe;
    /**
     * Kept as strings, so any number formatting or parsing is left to the screens; a missing key
     * leaves null, not zero.
     */
    private String price;
    private String total_price;
    private String unit_price;
    private String deposit;
    private String size;
    /**
     * A key missing from the answer leaves each of these int fields at the Java default 0.
     */
    private int section;
    private int hall;
    private int toilet;
    private int floor;
    private int total_floor;
    private int car_space;
    private int source_type;
    private String source_type_name;
    private int decoration;
    private String decoration_name;
    private int property;
    private String property_name;
    /**
     * Unlike its neighbouring codes, matching is a String rather than an int.
     */
    private String matching;
    private String matching_name;
    private int new_grade;
    private int province_id;
    private int city_id;
    private int country_id;
    private String province_name;
    private String city_name;
    private String country_name;
    private String address;
    /**
     * Latitude and longitude arrive as strings and must be parsed before any numeric use.
     */
    private String lat;
    private String lng;
    private String video_url;
    /**
     * Each picture arrives as an object with a single pic key, hence a list of PicBean instead of
     * List<String>.
     */
    private List<PicBean> pic;
    private int is_collect;
    private int agent_id;
    /**
     * The nested object becomes an AgentInfoBean, which is Serializable and can be passed on by
     * itself, although this class is not.
     */
    private AgentInfoBean agent_info;
    /**
     * These keys match AgentInfoBean's mobile, talk_id and avatar names but sit at the top level
     * of the record.
     */
    private String mobile;
    private String nickname;
    private String talk_id;
    private String avatar;

    public int getGoods_id() {
        return goods_id;
    }

    public int getPtype() {
        return ptype;
    }

    public int getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getSize() {
        return size;
    }

    public int getSection() {
        return section;
    }

    public int getHall() {
        return hall;
    }

    public int getToilet() {
        return toilet;
    }

    public int getFloor() {
        return floor;
    }

    public int getTotal_floor() {
        return total_floor;
    }

    public int getCar_space() {
        return car_space;
    }

    public int getSource_type() {
        return source_type;
    }

    public String getSource_type_name() {
        return source_type_name;
    }

    public int getDecoration() {
        return decoration;
    }

    public String getDecoration_name() {
        return decoration_name;
    }

    public int getProperty() {
        return property;
    }

    public String getProperty_name() {
        return property_name;
    }

    public String getMatching() {
        return matching;
    }

    public String getMatching_name() {
        return matching_name;
    }

    public int getNew_grade() {
        return new_grade;
    }

    public int getProvince_id() {
        return province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getCountry_id() {
        return country_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<PicBean> getPic() {
        return pic;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getAgent_id() {
        return agent_id;
    }

    public AgentInfoBean getAgent_info() {
        return agent_info;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTalk_id() {
        return talk_id;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * One picture of the item.
     */
    public static class PicBean {
        /**
         * The only key of each picture object.
         */
        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
