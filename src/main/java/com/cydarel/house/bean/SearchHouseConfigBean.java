package com.cydarel.house.bean;

import java.util.List;

/**
 * The house filters' choices: regions, types, property rights, price and size ranges,
 * facilities.
 */
public class SearchHouseConfigBean {
    private List<AreaBean> area;
    private List<String> source_type;
    private List<String> property;
    private List<String> new_house_price_grade;
    private List<String> rent_house_price_grade;
    private List<String> second_house_price_grade;
    private List<String> size_grade;
    private List<String> matching;

    public List<AreaBean> getArea() {
        return area;
    }

    public List<String> getSource_type() {
        return source_type;
    }

    public List<String> getProperty() {
        return property;
    }

    public List<String> getNew_house_price_grade() {
        return new_house_price_grade;
    }

    public List<String> getRent_house_price_grade() {
        return rent_house_price_grade;
    }

    public List<String> getSecond_house_price_grade() {
        return second_house_price_grade;
    }

    public List<String> getSize_grade() {
        return size_grade;
    }

    public List<String> getMatching() {
        return matching;
    }

    /**
     * One region of the filter; children holds the next level down.
     */
    public static class AreaBean {
        private int area_id;
        private String name;
        private List<AreaBean> children;

        public int getArea_id() {
            return area_id;
        }

        public String getName() {
            return name;
        }

        public List<AreaBean> getChildren() {
            return children;
        }

        /** The picker wheels show a region by this text. */
        @Override
        public String toString() {
            return name;
        }
    }
}
