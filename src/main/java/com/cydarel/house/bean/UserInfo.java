/*
 * Being Serializable, the whole profile can be written out and read back as one object. It has
 * getters only, so a changed profile is a new object.
 */
package com.cydarel.house.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile, kept under "userinfo".
 */
public class UserInfo implements Serializable {
    private String nickname;
    private String avatar;
    private String sex;
    private String birth;
    /**
     * Three phone fields are kept side by side, all as text; none is built from the others here.
     */
    private String mobile;
    private String mobile_no_code;
    private String mobile_area_code;
    /**
     * The region ids are ints, 0 when unset, and sit beside the region names below, which are null
     * when unset.
     */
    private int province_id;
    private int city_id;
    private int country_id;
    private String province;
    private String city;
    private String county;
    private String talk_id;
    /**
     * Kept as text and never parsed here.
     */
    private String publish_deadline;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile_no_code() {
        return mobile_no_code;
    }

    public String getMobile_area_code() {
        return mobile_area_code;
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

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getTalk_id() {
        return talk_id;
    }

    public String getPublish_deadline() {
        return publish_deadline;
    }
}
