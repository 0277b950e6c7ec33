/*
 * Models a list of collected agencies. The outer bean wraps a DataBean list, and each ListBean
 * item wraps one CollectBean with an id, name, grade, distance, image, category name and a select
 * flag. Only select has a setter, so it is the one value of an entry the code can change after the
 * entry is built.
 */
package com.jm.jy.bean;

import java.util.List;

public class CollectAgencyBean {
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
                private String name;
                private double grade;
                /**
                 * grade and distance are doubles, so fractional values keep their decimals instead
                 * of being cut to whole numbers.
                 */
                private double distance;
                private String img;
                private String categoryName;
                /**
                 * A plain boolean, so it starts false until setSelect is called.
                 */
                private boolean select;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public double getGrade() {
                    return grade;
                }

                public double getDistance() {
                    return distance;
                }

                public String getImg() {
                    return img;
                }

                public String getCategoryName() {
                    return categoryName;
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
