/*
 * Models a page of article summaries as nested holders. The outer bean wraps a DataBean, which
 * wraps a list of ListBean items. Each item carries an id, title, content, creation time, read,
 * zan and comment counts, an organization name and an image string, all read through getters. No
 * item has a setter, so the shown code never changes an item after it is built.
 */
package com.jm.jy.bean;

import java.util.List;

public class ArticlePageBean {
    private DataBean data;

    public static class DataBean {
        private List<ListBean> list;

        public static class ListBean {
            private int id;
            private String title;
            private String content;
            private String createTime;
            private int readCount;
            private int zanCount;
            private int commentCount;
            private String organizationName;
            /**
             * The image is a plain String; these classes never parse or check it.
             */
            private String img;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getReadCount() {
                return readCount;
            }

            public int getZanCount() {
                return zanCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public String getOrganizationName() {
                return organizationName;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
