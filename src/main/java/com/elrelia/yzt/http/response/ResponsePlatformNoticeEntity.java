/*
 * One notice per payload item, with tit, time and url all kept as strings as received.
 */
package com.elrelia.yzt.http.response;

/**
 * newsCls/getNews: one notice per item (title, date, page address).
 */
public class ResponsePlatformNoticeEntity extends BaseResponseEntity<ResponsePlatformNoticeEntity.PayloadBean> {

    public static class PayloadBean {
        private String tit;
        private String time;
        private String url;

        public String getTit() {
            return tit;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }
    }
}
