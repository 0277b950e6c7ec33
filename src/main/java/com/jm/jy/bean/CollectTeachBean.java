/*
 * Models a list of collected lessons. Each ListBean wraps one CollectBean with an id, name, intro,
 * a double price, an image and a select flag. Only select can be changed after the entry is built.
 */
package com.jm.jy.bean;

import java.util.List;

public class CollectTeachBean {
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
                private String intro;
                /**
                 * A double holds a binary approximation, so a sum such as 0.1 + 0.2 comes out as
                 * 0.30000000000000004.
                 */
                private double price;
                private String img;
                private boolean select;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getIntro() {
                    return intro;
                }

                public double getPrice() {
                    return price;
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
