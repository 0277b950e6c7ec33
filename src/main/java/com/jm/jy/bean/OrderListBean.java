/*
 * Models a list of orders whose items can travel inside an Android Parcel. DataBean wraps ListBean
 * entries. Each ListBean writes its thirteen fields in writeToParcel, and its Parcel constructor,
 * which CREATOR calls, reads them back in the same order. Setters on id, name, num, money and
 * payType let those values change before an item is passed on.
 */
package com.jm.jy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderListBean {
    private DataBean data;

    public static class DataBean {
        private List<ListBean> list;

        /**
         * One order; travels between the order screens as a Parcelable under "ListBean".
         */
        public static class ListBean implements Parcelable {
            private int id;
            private int lessonId;
            private String orderNo;
            private int state;
            private String organizationImg;
            private String specAttrImage;
            private String organizationName;
            private String name;
            private String intro;
            private String price;
            private int num;
            private double money;
            private int payType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLessonId() {
                return lessonId;
            }

            public String getOrderNo() {
                return orderNo;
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

            public void setName(String name) {
                this.name = name;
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

            public void setNum(int num) {
                this.num = num;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            /**
             * Returns 0 because no field is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order of these calls is the wire format. The Parcel constructor must read
                // the same types in the same sequence, or every later field is read from the wrong
                // position; swapping id and orderNo, for example, would read the int bytes as
                // string data.
                dest.writeInt(this.id);
                dest.writeInt(this.lessonId);
                dest.writeString(this.orderNo);
                dest.writeInt(this.state);
                dest.writeString(this.organizationImg);
                dest.writeString(this.specAttrImage);
                dest.writeString(this.organizationName);
                dest.writeString(this.name);
                dest.writeString(this.intro);
                dest.writeString(this.price);
                dest.writeInt(this.num);
                // Written with writeDouble, so it must be read back with readDouble; a mismatched
                // call would misalign payType after it.
                dest.writeDouble(this.money);
                dest.writeInt(this.payType);
            }

            /**
             * Leaves every field at its default (0, null or 0.0) until a setter runs.
             */
            public ListBean() {
            }

            /**
             * Reads exactly what writeToParcel wrote: int, int, String, int, six Strings, int,
             * double, int.
             */
            protected ListBean(Parcel in) {
                this.id = in.readInt();
                this.lessonId = in.readInt();
                this.orderNo = in.readString();
                this.state = in.readInt();
                this.organizationImg = in.readString();
                this.specAttrImage = in.readString();
                this.organizationName = in.readString();
                this.name = in.readString();
                this.intro = in.readString();
                this.price = in.readString();
                this.num = in.readInt();
                this.money = in.readDouble();
                this.payType = in.readInt();
            }

            /**
             * Android looks up this field by name when unparcelling, so it must stay public,
             * static, final and named CREATOR.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Only sizes the array; its slots are null until filled.
                    return new ListBean[size];
                }
            };
        }
    }
}
