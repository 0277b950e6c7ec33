/*
 * Holds one article's detail. getData() returns the held DataBean itself, so an edit made through
 * it is seen by anyone holding the same wrapper. The id, content, organization name, creation time
 * and comment count have no setters, so they never change after the object is built. The zan and
 * collect counts and the isCollect and isZan flags can each be replaced in place through their
 * setters.
 */
package com.jm.jy.bean;

public class ArticleDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String content;
        private String organizationName;
        private String createTime;
        private int commentCount;
        private int zanCount;
        private int collectCount;
        /**
         * An int flag rather than a boolean; its setter is the only way the shown code changes it,
         * and unset it reads as 0.
         */
        private int isCollect;
        private int isZan;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getZanCount() {
            return zanCount;
        }

        public void setZanCount(int zanCount) {
            this.zanCount = zanCount;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getIsZan() {
            return isZan;
        }

        public void setIsZan(int isZan) {
            this.isZan = isZan;
        }
    }
}
