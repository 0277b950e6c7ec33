/*
 * Holds a user's avatar, nick and phone under data.
 */
package com.jm.jy.bean;

public class UserDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String nick;
        private String phone;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        /**
         * nick is the only field with a setter, so a caller can update the shown nickname locally
         * without rebuilding the bean.
         */
        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPhone() {
            return phone;
        }
    }
}
