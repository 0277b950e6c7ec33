/*
 * Holds a WeChat number and a QR code string under data, both read-only.
 */
package com.jm.jy.bean;

public class WeChatBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String wechatNo;
        private String qrCode;

        public String getWechatNo() {
            return wechatNo;
        }

        public String getQrCode() {
            return qrCode;
        }
    }
}
