/*
 * Holds one deviceid string for a request, with no getter or setter.
 */
package com.elrelia.yzt.http.request;

public class RequestDevicePositionEntity {
    String deviceid;
    public RequestDevicePositionEntity(String deviceid) {
        this.deviceid = deviceid;
    }
}
