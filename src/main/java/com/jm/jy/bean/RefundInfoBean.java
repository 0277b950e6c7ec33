/*
 * Holds one refund record under data, made of its state, three timestamps, the reason, the amount
 * and the pay type, all exposed read-only.
 */
package com.jm.jy.bean;

public class RefundInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int state;
        /**
         * The time fields are plain strings returned as stored. No parsing or ordering between
         * them is done here.
         */
        private String createTime;
        private String auditTime;
        private String refundTime;
        private String reason;
        /**
         * money is a double and payType an int, each returned unchanged.
         */
        private double money;
        private int payType;

        public int getState() {
            return state;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public String getReason() {
            return reason;
        }

        public double getMoney() {
            return money;
        }

        public int getPayType() {
            return payType;
        }
    }
}
