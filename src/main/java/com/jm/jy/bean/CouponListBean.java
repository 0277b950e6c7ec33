/*
 * Wraps a top-level list of coupons. Each coupon has an id, a numeric count, a name, a limitCount
 * held as text and an isGet flag. isGet is the only writable value and is read through isIsGet().
 */
package com.jm.jy.bean;

import java.util.List;

public class CouponListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * count is a double here, so fractional amounts keep their decimals.
         */
        private double count;
        private String name;
        private String limitCount;
        private boolean isGet;

        public int getId() {
            return id;
        }

        public double getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getLimitCount() {
            return limitCount;
        }

        public boolean isIsGet() {
            return isGet;
        }

        public void setIsGet(boolean isGet) {
            this.isGet = isGet;
        }
    }
}
