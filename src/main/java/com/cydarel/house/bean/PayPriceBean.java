package com.cydarel.house.bean;

/**
 * The prices of the publishing service: one item (sigle), a month, a season, a year.
 */
public class PayPriceBean {
    private ServicePriceBean service_price;

    public ServicePriceBean getService_price() {
        return service_price;
    }

    /**
     * The four offers.
     */
    public static class ServicePriceBean {
        private PriceBean sigle;
        private PriceBean month;
        private PriceBean season;
        private PriceBean year;

        public PriceBean getSigle() {
            return sigle;
        }

        public PriceBean getMonth() {
            return month;
        }

        public PriceBean getSeason() {
            return season;
        }

        public PriceBean getYear() {
            return year;
        }
    }

    /**
     * One offer: the id sent when ordering it, and its price as text (e.g. "199.90").
     */
    public static class PriceBean {
        private int id;
        private String price;

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }
    }
}
