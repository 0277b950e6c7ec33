/*
 * Holds a page of comments: getData() returns the DataBean and getList() returns its ListBean
 * items. Each item has an id, avatar, nick, creation time, content, a zan count and an isZan flag.
 * Only the count and the flag have setters, so they are the values of a comment that can be
 * changed in place. getList() hands back the held list itself, not a copy.
 */
package com.jm.jy.bean;

import java.util.List;

public class CommentPageBean {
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
            private String createTime;
            private String content;
            /**
             * Updated through setZanCount independently of isZan; nothing here keeps the two
             * consistent.
             */
            private int zanCount;
            private int isZan;

            public int getId() {
                return id;
            }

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

            public int getZanCount() {
                return zanCount;
            }

            public void setZanCount(int zanCount) {
                this.zanCount = zanCount;
            }

            public int getIsZan() {
                return isZan;
            }

            public void setIsZan(int isZan) {
                this.isZan = isZan;
            }
        }
    }
}
