package com.elrelia.yzt.http.response;

/**
 * userCls/getYzm: the verification code sent to the phone.
 */
public class ResponseGetVerifyCodeEntity extends BaseResponseEntity<ResponseGetVerifyCodeEntity.PayloadBean> {

    public static class PayloadBean {
        private String ycode;

        public String getYcode() {
            return ycode;
        }
    }
}
