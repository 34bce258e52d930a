package com.cydarel.house.bean;

import java.util.List;

/**
 * The second-hand filters' choices: regions, types, price ranges.
 */
public class SearchSecondHandConfigBean {
    private List<AreaBean> area;
    private List<String> type;
    private List<String> price_grade;

    public List<AreaBean> getArea() {
        return area;
    }

    public List<String> getType() {
        return type;
    }

    public List<String> getPrice_grade() {
        return price_grade;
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
