/*
 * Holds one settle-in application under data: its state and feedback, the applicant's category,
 * name, address parts and contact details, and three image strings. All fields are read-only.
 */
package com.jm.jy.bean;

public class SettleInApplyBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * state is returned as a raw int. This class gives the code no meaning.
         */
        private int state;
        private String createTime;
        private String feedback;
        private String categoryName;
        private String name;
        /**
         * sheng, shi and qu are separate strings from address, and no method here joins them.
         */
        private String sheng;
        private String shi;
        private String qu;
        private String address;
        private String contacts;
        private String mobile;
        /**
         * idCardFront, idCareBehind and businessLicense are plain strings returned as stored. The
         * getter getIdCareBehind keeps the field's spelling.
         */
        private String idCardFront;
        private String idCareBehind;
        private String businessLicense;

        public int getState() {
            return state;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFeedback() {
            return feedback;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getName() {
            return name;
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

        public String getAddress() {
            return address;
        }

        public String getContacts() {
            return contacts;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIdCardFront() {
            return idCardFront;
        }

        public String getIdCareBehind() {
            return idCareBehind;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }
    }
}
