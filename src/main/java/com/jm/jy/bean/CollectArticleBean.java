/*
 * Models a list of collected articles. The outer bean wraps a DataBean list, and each ListBean
 * item wraps one CollectBean with an id, title, content, creation time, read and zan counts, an
 * image and a select flag. Every value except select is read-only, so select is the only per-entry
 * state the code can change once the list exists.
 */
package com.jm.jy.bean;

import java.util.List;

public class CollectArticleBean {
    private DataBean data;

    public static class DataBean {
        private List<ListBean> list;

        public static class ListBean {
            private CollectBean collect;

            public CollectBean getCollect() {
                return collect;
            }

            public static class CollectBean {
                private int id;
                private String title;
                private String content;
                private String createTime;
                private int readCount;
                private int zanCount;
                private String img;
                /**
                 * Starts false, the boolean default, and changes only through setSelect; nothing
                 * else in the class touches it.
                 */
                private boolean select;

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

                public String getImg() {
                    return img;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
