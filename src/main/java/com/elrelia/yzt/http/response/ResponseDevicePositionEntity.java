/*
 * Latest device position as one payload item; lat and lng are kept as strings, so callers must
 * parse them before using them as numbers.
 */
package com.elrelia.yzt.http.response;

/**
 * routeCls/getZbByCid: newest GPS position of the device and its time.
 */
public class ResponseDevicePositionEntity extends BaseResponseEntity<ResponseDevicePositionEntity.PayloadBean> {

    public static class PayloadBean {
        private String lat;
        private String lng;
        private String time;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getTime() {
            return time;
        }
    }
}
