/*
 * Holds search results nested as data, then lessonList, then list, and each ListBean exposes a
 * lesson's id, image, name, intro, sales count and price.
 */
package com.jm.jy.bean;

import java.util.List;

public class TopSearchBean {
    private DataBean data;

    /**
     * DataBean and LessonListBean have no getters, so the outer levels are only reachable from
     * inside these classes.
     */
    public static class DataBean {
        private LessonListBean lessonList;

        public static class LessonListBean {
            private List<ListBean> list;

            /**
             * Each getter returns its field unchanged. sellCount is an int and price a double.
             */
            public static class ListBean {
                private int id;
                private String img;
                private String name;
                private String intro;
                private int sellCount;
                /**
                 * price is a double returned as stored, with no rounding or formatting here.
                 */
                private double price;

                public int getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public String getName() {
                    return name;
                }

                public String getIntro() {
                    return intro;
                }

                public int getSellCount() {
                    return sellCount;
                }

                public double getPrice() {
                    return price;
                }
            }
        }
    }
}
