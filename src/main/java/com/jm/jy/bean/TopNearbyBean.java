/*
 * Holds nearby organizations three levels deep: data, then a list, then each ListBean with its
 * lessons. Only the innermost ListBean and LessonListBean classes expose getters.
 */
package com.jm.jy.bean;

import java.util.List;

public class TopNearbyBean {
    private DataBean data;

    /**
     * Neither TopNearbyBean nor DataBean has a getter, so data and list are only reachable from
     * inside these classes. OrganizationBean also reuses this DataBean type.
     */
    public static class DataBean {
        private List<ListBean> list;

        /**
         * An organization entry. grade and distance are doubles, sellCount is an int, and all are
         * returned exactly as stored.
         */
        public static class ListBean {
            private int id;
            private String name;
            private String img;
            private double grade;
            private int sellCount;
            private String address;
            /**
             * distance is taken as given. No unit is fixed here and nothing computes it from
             * coordinates.
             */
            private double distance;
            private String category;
            /**
             * lessonList stays null when absent, so callers must check it before iterating.
             */
            private List<LessonListBean> lessonList;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public double getGrade() {
                return grade;
            }

            public int getSellCount() {
                return sellCount;
            }

            public String getAddress() {
                return address;
            }

            public double getDistance() {
                return distance;
            }

            public String getCategory() {
                return category;
            }

            public List<LessonListBean> getLessonList() {
                return lessonList;
            }

            /**
             * A lesson under an organization. Its sellCount is separate from the enclosing
             * ListBean's sellCount, and nothing here sums the two.
             */
            public static class LessonListBean {
                private String name;
                private double price;
                private int sellCount;

                public String getName() {
                    return name;
                }

                public double getPrice() {
                    return price;
                }

                public int getSellCount() {
                    return sellCount;
                }
            }
        }
    }
}
