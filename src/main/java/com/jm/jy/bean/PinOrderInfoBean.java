/*
 * Holds one order's details under data: flat fields, a list of ListBean members and one PinBean.
 * Everything is read through getters. validityTime is the only field with a setter, so callers can
 * overwrite it after the object is filled.
 */
package com.jm.jy.bean;

import java.util.List;

public class PinOrderInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Nothing in this class fills these fields, so every getter returns the stored value, or the
     * type's default (null, 0 or 0.0) when the field was never set.
     */
    public static class DataBean {
        private int id;
        /**
         * state is returned as a raw int. No code in this class maps it to a label, so its meaning
         * lives with the callers.
         */
        private int state;
        private int num;
        private String qrcode;
        private String validityTime;
        /**
         * list and pin stay null when absent, so callers must check them before iterating or
         * reading through them.
         */
        private List<ListBean> list;
        private PinBean pin;
        private String specAttrImage;
        private String organizationName;
        private String addressName;
        private String addressPhone;
        private String name;
        /**
         * price, coupon and paid are kept as independent doubles. No method here derives paid from
         * price and coupon.
         */
        private double price;
        private double coupon;
        private String orderNo;
        private double paid;
        private String payTime;

        public int getId() {
            return id;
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

        public String getValidityTime() {
            return validityTime;
        }

        /**
         * This is the one mutator in the bean. Other code can replace the stored validityTime, for
         * example with a reformatted string, before it is displayed.
         */
        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }

        public List<ListBean> getList() {
            return list;
        }

        public PinBean getPin() {
            return pin;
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

        public double getCoupon() {
            return coupon;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public double getPaid() {
            return paid;
        }

        public String getPayTime() {
            return payTime;
        }

        public static class ListBean {
            private String avatar;
            /**
             * isleader is an int, not a boolean, and is returned as stored. Any comparison is left
             * to the caller.
             */
            private int isleader;

            public String getAvatar() {
                return avatar;
            }

            public int getIsleader() {
                return isleader;
            }
        }

        public static class PinBean {
            /**
             * residue and lessonId are plain ints and endTime is an unparsed string. All three are
             * returned as stored.
             */
            private int residue;
            private String endTime;
            private int lessonId;

            public int getResidue() {
                return residue;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getLessonId() {
                return lessonId;
            }
        }
    }
}
