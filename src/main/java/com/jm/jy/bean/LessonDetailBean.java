/*
 * Holds a lesson's full detail: getData() returns a DataBean with identity, pricing, sales,
 * organization and text fields. It also holds a list of image strings, a ServiceContentBean of
 * four text blocks and a list of CommentListBean reviews. Only content, detail, groupDetail and
 * isCollect have setters, so they are the values that can be swapped in place. The lists are
 * returned as held, not copied.
 */
package com.jm.jy.bean;

import java.util.List;

public class LessonDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String intro;
        private String img;
        /**
         * imgList holds several image strings while img holds a single one; they are separate
         * fields and nothing here keeps them in step.
         */
        private List<String> imgList;
        /**
         * price and groupPrice are doubles, so a value such as 99.9 is stored as its nearest
         * binary approximation, and exact equality tests on computed prices can fail.
         */
        private double price;
        private double groupPrice;
        private int sellCount;
        private int organizationId;
        private String organizationName;
        private String content;
        private String detail;
        private String groupDetail;
        private int isCollect;
        private ServiceContentBean serviceContent;
        private List<CommentListBean> commentList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public String getImg() {
            return img;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public double getPrice() {
            return price;
        }

        public double getGroupPrice() {
            return groupPrice;
        }

        public int getSellCount() {
            return sellCount;
        }

        public int getOrganizationId() {
            return organizationId;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getContent() {
            return content;
        }

        /**
         * Replaces the text wholesale; nothing here merges or checks the new value.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getGroupDetail() {
            return groupDetail;
        }

        public void setGroupDetail(String groupDetail) {
            this.groupDetail = groupDetail;
        }

        public int getIsCollect() {
            return isCollect;
        }

        /**
         * An int flag with a setter, so its value can be changed in place without rebuilding the
         * bean.
         */
        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public ServiceContentBean getServiceContent() {
            return serviceContent;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        /**
         * Four numbered text fields rather than a list, so a fifth block would need a new field
         * and getter.
         */
        public static class ServiceContentBean {
            private String content1;
            private String content2;
            private String content3;
            private String content4;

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
        }

        /**
         * Same fields as GoodStarPageBean's entries but a separate type, so the two cannot be
         * passed for each other.
         */
        public static class CommentListBean {
            private String avatar;
            private String nick;
            private String createTime;
            private String content;
            private double starNum;
            private String img1;
            private String img2;
            private String img3;

            public String getAvatar() {
                return avatar;
            }

            public String getNick() {
                return nick;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public double getStarNum() {
                return starNum;
            }

            public String getImg1() {
                return img1;
            }

            public String getImg2() {
                return img2;
            }

            public String getImg3() {
                return img3;
            }
        }
    }
}
