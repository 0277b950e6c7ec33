/*
 * Wraps a list of coupons, each with an id, name, a numeric limitCount and a count held as text,
 * all read-only.
 */
package com.jm.jy.bean;

import java.util.List;

public class MyCouponListBean {
    private DataBean data;

    public static class DataBean {
        private List<ListBean> list;

        public static class ListBean {
            private int id;
            private String name;
            /**
             * Here limitCount is a double and count a String, the reverse of CouponListBean. Code
             * that moves values between the two types must convert them.
             */
            private double limitCount;
            private String count;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getLimitCount() {
                return limitCount;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
