/*
 * Converts a country to JSON and back with Gson, so it can travel as one string extra; toJson and
 * fromJson must stay a matched pair.
 */
package com.cydarel.house.country;

import com.google.gson.Gson;

/**
 * 国家或地区及其电话区号；选择页以 JSON 形式把选中的一项交回调用者。
 */
public class Country {
    public String name;
    public int code;

    public Country(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public static Country fromJson(String json) {
        return new Gson().fromJson(json, Country.class);
    }
}
