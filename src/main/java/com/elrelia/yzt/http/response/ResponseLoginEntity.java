/*
 * Payload item of the login reply: a status and message, then the user's details as plain fields.
 * The int fields status, uid and userType read 0 when never set and the string fields read null,
 * so callers check status before using the rest.
 */
package com.elrelia.yzt.http.response;

/**
 * userCls/adminLogin: status 0 = logged in (user fields filled), else msg.
 */
public class ResponseLoginEntity extends BaseResponseEntity<ResponseLoginEntity.PayloadBean> {

    public static class PayloadBean {
        private int status;
        private String msg;
        private int uid;
        private String trueName;
        private String policeId;
        private String policeName;
        private String userName;
        private String phone;
        private int userType;
        private String operatorCategory;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public int getUid() {
            return uid;
        }

        public String getTrueName() {
            return trueName;
        }

        public String getPoliceId() {
            return policeId;
        }

        public String getPoliceName() {
            return policeName;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public int getUserType() {
            return userType;
        }

        public String getOperatorCategory() {
            return operatorCategory;
        }
    }
}
