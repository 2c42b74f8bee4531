package com.elrelia.yzt.http.response;

/**
 * Calls that only report a result: status 0 = done, msg for the user.
 */
public class ResponseMsgAndStatusEntity extends BaseResponseEntity<ResponseMsgAndStatusEntity.PayloadBean> {

    public static class PayloadBean {
        private int status;
        private String msg;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }
}
