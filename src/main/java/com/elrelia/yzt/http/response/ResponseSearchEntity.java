/*
 * One search hit per payload item; cid is an int, while the other four fields, deviceid included,
 * are strings, and a string never set returns null.
 */
package com.elrelia.yzt.http.response;

/**
 * carIotCls/searchCar: one bike per item (owner name, plate, owner phone, device id).
 */
public class ResponseSearchEntity extends BaseResponseEntity<ResponseSearchEntity.PayloadBean> {

    public static class PayloadBean {
        private int cid;
        private String xm;
        private String cph;
        private String phone;
        private String deviceid;

        public int getCid() {
            return cid;
        }

        public String getXm() {
            return xm;
        }

        public String getCph() {
            return cph;
        }

        public String getPhone() {
            return phone;
        }

        public String getDeviceid() {
            return deviceid;
        }
    }
}
