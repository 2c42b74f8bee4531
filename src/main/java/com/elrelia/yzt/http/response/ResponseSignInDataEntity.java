package com.elrelia.yzt.http.response;

/**
 * caseCls/getCalendarByUid: data = signed-in days, comma separated, yyyy/M/d.
 */
public class ResponseSignInDataEntity extends BaseResponseEntity<ResponseSignInDataEntity.PayloadBean> {

    public static class PayloadBean {
        private String data;

        public String getData() {
            return data;
        }
    }
}
