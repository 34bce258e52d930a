package com.cydarel.house.bean;

import java.util.List;

/**
 * The region tree: provinces, their cities and the cities' districts.
 */
public class AreaBean {
    private List<RetBean> ret;

    public List<RetBean> getRet() {
        return ret;
    }

    /**
     * One region; children holds the next level down.
     */
    public static class RetBean {
        private int area_id;
        private String name;
        private List<RetBean> children;

        public int getArea_id() {
            return area_id;
        }

        public String getName() {
            return name;
        }

        public List<RetBean> getChildren() {
            return children;
        }

        /** The picker wheels show a region by this text. */
        @Override
        public String toString() {
            return name;
        }
    }
}
