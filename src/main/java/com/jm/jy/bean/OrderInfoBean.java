/*
 * Holds one order's detail through getData(). It carries ids, a state code, a count, a qrcode
 * string and a list of ListBean entries, each holding only a no string. It also carries address,
 * organization and lesson text, a price, an order number, money, coupon and paid amounts, and pay
 * time, use time and reason text. Only validityTime has a setter; everything else is read-only.
 */
package com.jm.jy.bean;

import java.util.List;

public class OrderInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int lessonId;
        private int state;
        private int num;
        private String qrcode;
        /**
         * Each entry carries one no string; getList() returns the held list, not a copy.
         */
        private List<ListBean> list;
        private String validityTime;
        private String specAttrImage;
        private String organizationName;
        private String addressName;
        private String addressPhone;
        private String name;
        private double price;
        private String orderNo;
        /**
         * money, coupon and paid are separate doubles. Nothing here derives one from the others,
         * so paid is taken as given rather than computed as money minus coupon.
         */
        private double money;
        private double coupon;
        private double paid;
        /**
         * payTime and useTime are text, so any date arithmetic needs parsing first.
         */
        private String payTime;
        private String useTime;
        private String reason;

        public int getId() {
            return id;
        }

        public int getLessonId() {
            return lessonId;
        }

        public int getState() {
            return state;
        }

        public int getNum() {
            return num;
        }

        public String getQrcode() {
            return qrcode;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getValidityTime() {
            return validityTime;
        }

        /**
         * The only setter in DataBean, so validityTime is the one value that can be replaced
         * without rebuilding the object.
         */
        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }

        public String getSpecAttrImage() {
            return specAttrImage;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getAddressName() {
            return addressName;
        }

        public String getAddressPhone() {
            return addressPhone;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public double getMoney() {
            return money;
        }

        public double getCoupon() {
            return coupon;
        }

        public double getPaid() {
            return paid;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getUseTime() {
            return useTime;
        }

        public String getReason() {
            return reason;
        }

        public static class ListBean {
            private String no;

            public String getNo() {
                return no;
            }
        }
    }
}
