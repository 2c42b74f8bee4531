/*
 * Detail fields of one bike as a single payload item. Every field is kept as a String, so any
 * parsing or formatting stays with the caller, and a field never set returns null.
 */
package com.elrelia.yzt.http.response;

/**
 * carIotCls/getCinfoById: 类型、品牌、颜色、保险、车轮数、登记日期、审核状态、车牌号.
 */
public class ResponseEbikeDetailEntity extends BaseResponseEntity<ResponseEbikeDetailEntity.PayloadBean> {

    public static class PayloadBean {
        private String lx;
        private String pinPai;
        private String ys;
        private String bx;
        private String clsl;
        private String djrq;
        private String shzt;
        private String cph;

        public String getLx() {
            return lx;
        }

        public String getPinPai() {
            return pinPai;
        }

        public String getYs() {
            return ys;
        }

        public String getBx() {
            return bx;
        }

        public String getClsl() {
            return clsl;
        }

        public String getDjrq() {
            return djrq;
        }

        public String getShzt() {
            return shzt;
        }

        public String getCph() {
            return cph;
        }
    }
}
