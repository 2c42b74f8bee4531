/*
 * One track point per payload item: lat, lng and time as strings, speed and bear as doubles. The
 * time string has to be parsed before points can be compared by time, and speed and bear read 0
 * when never set.
 */
package com.elrelia.yzt.http.response;

/**
 * routeCls/getRouteByCid: GPS track points, time yyyy-MM-dd HH:mm:ss.
 */
public class ResponseEbikeTrackEntity extends BaseResponseEntity<ResponseEbikeTrackEntity.PayloadBean> {

    public static class PayloadBean {
        private String lat;
        private String lng;
        private double speed;
        private double bear;
        private String time;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public double getSpeed() {
            return speed;
        }

        public double getBear() {
            return bear;
        }

        public String getTime() {
            return time;
        }
    }
}
