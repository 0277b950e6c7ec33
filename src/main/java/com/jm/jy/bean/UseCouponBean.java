/*
 * Holds a list of coupons under data, each with an id, a name and two amounts, exposed read-only.
 */
package com.jm.jy.bean;

import java.util.List;

public class UseCouponBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * count and limitCount are independent doubles. Nothing here checks one against the other
         * or applies the coupon.
         */
        private double count;
        private double limitCount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getCount() {
            return count;
        }

        public double getLimitCount() {
            return limitCount;
        }
    }
}
