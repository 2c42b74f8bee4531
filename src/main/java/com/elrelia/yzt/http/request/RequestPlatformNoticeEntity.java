/*
 * Holds a classid string and an int page value for a request.
 */
package com.elrelia.yzt.http.request;

public class RequestPlatformNoticeEntity {
    String classid;
    int page;
    public RequestPlatformNoticeEntity(String classid, int page) {
        this.classid = classid;
        this.page = page;
    }
}
