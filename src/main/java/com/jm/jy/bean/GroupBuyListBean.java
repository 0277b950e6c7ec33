/*
 * Models a list of group-buy orders. DataBean wraps ListBean entries, each carrying ids, a state
 * code, organization and spec images, a name and intro, a price held as text, a count, money and
 * paid amounts, a pay type, a residue number and a nested list of PinUserListBean avatars. Every
 * value is read-only. getPinUserList() returns the held list itself.
 */
package com.jm.jy.bean;

import java.util.List;

public class GroupBuyListBean {
    private DataBean data;

    public static class DataBean {
        private List<ListBean> list;

        public static class ListBean {
            private int id;
            private int lessonId;
            /**
             * A bare int; the set of codes it can take is not defined in these classes.
             */
            private int state;
            private String organizationImg;
            private String specAttrImage;
            private String organizationName;
            private String name;
            private String intro;
            /**
             * price is a String while money and paid are doubles, so combining them in arithmetic
             * needs a parse first.
             */
            private String price;
            private int num;
            /**
             * Doubles keep binary approximations: adding 0.1 and 0.2 gives 0.30000000000000004, so
             * exact equality tests on computed amounts can fail.
             */
            private double money;
            private double paid;
            private int payType;
            private int residue;
            private List<PinUserListBean> pinUserList;

            public int getId() {
                return id;
            }

            public int getLessonId() {
                return lessonId;
            }

            public int getState() {
                return state;
            }

            public String getOrganizationImg() {
                return organizationImg;
            }

            public String getSpecAttrImage() {
                return specAttrImage;
            }

            public String getOrganizationName() {
                return organizationName;
            }

            public String getName() {
                return name;
            }

            public String getIntro() {
                return intro;
            }

            public String getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }

            public double getMoney() {
                return money;
            }

            public double getPaid() {
                return paid;
            }

            public int getPayType() {
                return payType;
            }

            public int getResidue() {
                return residue;
            }

            public List<PinUserListBean> getPinUserList() {
                return pinUserList;
            }

            /**
             * Each nested entry carries only an avatar string.
             */
            public static class PinUserListBean {
                private String avatar;

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}
