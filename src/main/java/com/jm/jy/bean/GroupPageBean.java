/*
 * Holds a page of groups: getData() and getList() lead to ListBean entries, each with an id,
 * avatar, nick, a count, a text creation time and a numeric groupTime. All entry values are
 * read-only.
 */
package com.jm.jy.bean;

import java.util.List;

public class GroupPageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String avatar;
            private String nick;
            private int num;
            private String createTime;
            /**
             * A long rather than an int, so values past 2147483647 fit; createTime, by contrast,
             * stays text.
             */
            private long groupTime;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNick() {
                return nick;
            }

            public int getNum() {
                return num;
            }

            public String getCreateTime() {
                return createTime;
            }

            public long getGroupTime() {
                return groupTime;
            }
        }
    }
}
