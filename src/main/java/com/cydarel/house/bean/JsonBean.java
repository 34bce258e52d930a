package com.cydarel.house.bean;

import java.util.List;

/**
 * One province of assets/province.json with its cities and their areas.
 */
public class JsonBean {
    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /** The picker wheels show a province by this text. */
    @Override
    public String toString() {
        return name;
    }

    /**
     * One city and the names of its areas.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
