/*
 * Wraps a DataBean of two int flags, weichat and qq, each readable and writable in place through
 * getData(); unset, each reads as 0, the int default.
 */
package com.jm.jy.bean;

public class CheckBindBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int weichat;
        private int qq;

        public int getWeichat() {
            return weichat;
        }

        public void setWeichat(int weichat) {
            this.weichat = weichat;
        }

        public int getQq() {
            return qq;
        }

        public void setQq(int qq) {
            this.qq = qq;
        }
    }
}
