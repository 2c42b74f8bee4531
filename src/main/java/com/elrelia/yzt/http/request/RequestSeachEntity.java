/*
 * Holds user, key and policeId strings plus an int type; the constructor takes type second, before
 * key.
 */
package com.elrelia.yzt.http.request;

public class RequestSeachEntity {
    String user, key, policeId;
    int type;
    public RequestSeachEntity(String user, int type, String key, String policeId) {
        this.user = user;
        this.type = type;
        this.key = key;
        this.policeId = policeId;
    }
}
