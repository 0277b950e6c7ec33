/*
 * Models a page of rated reviews. DataBean wraps a list of ListBean entries, each with an avatar,
 * nick, creation time, content, a star count and up to three image strings. Every value is
 * read-only.
 */
package com.jm.jy.bean;

import java.util.List;

public class GoodStarPageBean {
    private DataBean data;

    public static class DataBean {
        private List<ListBean> list;

        public static class ListBean {
            private String avatar;
            private String nick;
            private String createTime;
            private String content;
            /**
             * A double, so a fractional rating such as 4.5 is held exactly.
             */
            private double starNum;
            /**
             * The three images are separate fields rather than a list, so a caller checks each one
             * on its own.
             */
            private String img1;
            private String img2;
            private String img3;

            public String getAvatar() {
                return avatar;
            }

            public String getNick() {
                return nick;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public double getStarNum() {
                return starNum;
            }

            public String getImg1() {
                return img1;
            }

            public String getImg2() {
                return img2;
            }

            public String getImg3() {
                return img3;
            }
        }
    }
}
