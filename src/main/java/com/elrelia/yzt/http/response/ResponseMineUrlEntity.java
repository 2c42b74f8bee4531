/*
 * Single-field payload item holding the page address as a string; a value never set returns null.
 */
package com.elrelia.yzt.http.response;

/**
 * commonCls/getPage: address of the requested page.
 */
public class ResponseMineUrlEntity extends BaseResponseEntity<ResponseMineUrlEntity.PayloadBean> {

    public static class PayloadBean {
        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
