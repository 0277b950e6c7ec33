/*
 * Holds an organization's detail and lets the whole tree travel inside an Android Parcel. The
 * outer bean parcels only its DataBean. DataBean writes its scalar fields followed by three typed
 * lists, and the element types ImgListBean, GroupListBean and LessonListBean each parcel their own
 * fields. Unparcelling runs the other way: each CREATOR calls a protected Parcel constructor that
 * reads fields in the order the matching writeToParcel wrote them.
 */
package com.jm.jy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * organization/detail; travels to MapAct as a Parcelable.
 */
public class OrgDetailBean implements Parcelable {
    /**
     * The only field this outer bean writes to a Parcel; the no-arg constructor leaves it null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Parcelable itself so the outer writeParcelable call can store it. Its element lists are
     * rebuilt through the element types' own CREATORs.
     */
    public static class DataBean implements Parcelable {
        private int id;
        private int isCollect;
        private String name;
        private String address;
        private String phone;
        private double grade;
        private int sellCount;
        private String category;
        private String sheng;
        private String shi;
        private String qu;
        private String content1;
        private String content2;
        private String content3;
        private String content4;
        /**
         * Coordinates go through writeDouble and readDouble, so they survive a Parcel round trip
         * bit for bit.
         */
        private double latitude;
        private double longitude;
        private List<ImgListBean> imgList;
        private List<GroupListBean> groupList;
        private List<LessonListBean> lessonList;

        public int getId() {
            return id;
        }

        public int getIsCollect() {
            return isCollect;
        }

        /**
         * The sole setter, so isCollect is the one value that can change in place; parcelling
         * afterwards carries the new value.
         */
        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public double getGrade() {
            return grade;
        }

        public int getSellCount() {
            return sellCount;
        }

        public String getCategory() {
            return category;
        }

        public String getSheng() {
            return sheng;
        }

        public String getShi() {
            return shi;
        }

        public String getQu() {
            return qu;
        }

        public String getContent1() {
            return content1;
        }

        public String getContent2() {
            return content2;
        }

        public String getContent3() {
            return content3;
        }

        public String getContent4() {
            return content4;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public List<LessonListBean> getLessonList() {
            return lessonList;
        }

        /**
         * 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is the format: two ints, three Strings, a double, an int, eight
            // Strings, two doubles, then three typed lists. The constructor below must follow it
            // exactly.
            dest.writeInt(this.id);
            dest.writeInt(this.isCollect);
            dest.writeString(this.name);
            dest.writeString(this.address);
            dest.writeString(this.phone);
            dest.writeDouble(this.grade);
            dest.writeInt(this.sellCount);
            dest.writeString(this.category);
            dest.writeString(this.sheng);
            dest.writeString(this.shi);
            dest.writeString(this.qu);
            dest.writeString(this.content1);
            dest.writeString(this.content2);
            dest.writeString(this.content3);
            dest.writeString(this.content4);
            dest.writeDouble(this.latitude);
            dest.writeDouble(this.longitude);
            // writeTypedList writes each element through its own writeToParcel without a class
            // name, so the reader must already know the element type; that is why the constructor
            // names each CREATOR.
            dest.writeTypedList(this.imgList);
            dest.writeTypedList(this.groupList);
            dest.writeTypedList(this.lessonList);
        }

        public DataBean() {
        }

        /**
         * Reads the sequence the writer produced. Reordering either side would misread fields, for
         * example taking the grade double from bytes meant for phone.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.isCollect = in.readInt();
            this.name = in.readString();
            this.address = in.readString();
            this.phone = in.readString();
            this.grade = in.readDouble();
            this.sellCount = in.readInt();
            this.category = in.readString();
            this.sheng = in.readString();
            this.shi = in.readString();
            this.qu = in.readString();
            this.content1 = in.readString();
            this.content2 = in.readString();
            this.content3 = in.readString();
            this.content4 = in.readString();
            this.latitude = in.readDouble();
            this.longitude = in.readDouble();
            // Each list is rebuilt with its element type's CREATOR. These calls match the
            // writeTypedList calls one for one and in the same order: images, then groups, then
            // lessons.
            this.imgList = in.createTypedArrayList(ImgListBean.CREATOR);
            this.groupList = in.createTypedArrayList(GroupListBean.CREATOR);
            this.lessonList = in.createTypedArrayList(LessonListBean.CREATOR);
        }

        /**
         * Android finds this field by name, so it must stay public, static, final and named
         * CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One image string per entry, parcelled on its own.
         */
        public static class ImgListBean implements Parcelable {
            private String img;

            public String getImg() {
                return img;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.img);
            }

            public ImgListBean() {
            }

            protected ImgListBean(Parcel in) {
                this.img = in.readString();
            }

            public static final Creator<ImgListBean> CREATOR = new Creator<ImgListBean>() {
                @Override
                public ImgListBean createFromParcel(Parcel source) {
                    return new ImgListBean(source);
                }

                @Override
                public ImgListBean[] newArray(int size) {
                    return new ImgListBean[size];
                }
            };
        }

        /**
         * Writes int, two Strings, int and two doubles; its Parcel constructor reads the same
         * sequence.
         */
        public static class GroupListBean implements Parcelable {
            private int id;
            private String img;
            private String name;
            private int sellCount;
            /**
             * price and groupPrice are both doubles, written one after the other; swapping their
             * order on one side only would silently exchange the two values.
             */
            private double price;
            private double groupPrice;

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public int getSellCount() {
                return sellCount;
            }

            public double getPrice() {
                return price;
            }

            public double getGroupPrice() {
                return groupPrice;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.img);
                dest.writeString(this.name);
                dest.writeInt(this.sellCount);
                dest.writeDouble(this.price);
                dest.writeDouble(this.groupPrice);
            }

            public GroupListBean() {
            }

            protected GroupListBean(Parcel in) {
                this.id = in.readInt();
                this.img = in.readString();
                this.name = in.readString();
                this.sellCount = in.readInt();
                this.price = in.readDouble();
                this.groupPrice = in.readDouble();
            }

            public static final Creator<GroupListBean> CREATOR = new Creator<GroupListBean>() {
                @Override
                public GroupListBean createFromParcel(Parcel source) {
                    return new GroupListBean(source);
                }

                @Override
                public GroupListBean[] newArray(int size) {
                    return new GroupListBean[size];
                }
            };
        }

        /**
         * Same layout as GroupListBean up to price but without groupPrice. A list written as one
         * type cannot be read back as the other.
         */
        public static class LessonListBean implements Parcelable {
            private int id;
            private String img;
            private String name;
            private int sellCount;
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

            public int getSellCount() {
                return sellCount;
            }

            public double getPrice() {
                return price;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.img);
                dest.writeString(this.name);
                dest.writeInt(this.sellCount);
                dest.writeDouble(this.price);
            }

            public LessonListBean() {
            }

            protected LessonListBean(Parcel in) {
                this.id = in.readInt();
                this.img = in.readString();
                this.name = in.readString();
                this.sellCount = in.readInt();
                this.price = in.readDouble();
            }

            public static final Creator<LessonListBean> CREATOR = new Creator<LessonListBean>() {
                @Override
                public LessonListBean createFromParcel(Parcel source) {
                    return new LessonListBean(source);
                }

                @Override
                public LessonListBean[] newArray(int size) {
                    return new LessonListBean[size];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores DataBean's class name and then its own writeToParcel output, so
        // the reader can locate the matching CREATOR.
        dest.writeParcelable(this.data, flags);
    }

    public OrgDetailBean() {
    }

    protected OrgDetailBean(Parcel in) {
        // DataBean's class loader is passed so the class name written above can be resolved when
        // reading.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android needs this public static CREATOR to rebuild the outer bean; it simply delegates to
     * the Parcel constructor.
     */
    public static final Creator<OrgDetailBean> CREATOR = new Creator<OrgDetailBean>() {
        @Override
        public OrgDetailBean createFromParcel(Parcel source) {
            return new OrgDetailBean(source);
        }

        @Override
        public OrgDetailBean[] newArray(int size) {
            return new OrgDetailBean[size];
        }
    };
}
