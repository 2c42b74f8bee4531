/*
 * Holds a deviceid plus qtime and ztime strings for a request, passed in that order.
 */
package com.elrelia.yzt.http.request;

public class RequestEbikeTrackEntity {
    String deviceid, qtime, ztime;
    public RequestEbikeTrackEntity(String deviceid, String qtime, String ztime) {
        this.deviceid = deviceid;
        this.qtime = qtime;
        this.ztime = ztime;
    }
}
