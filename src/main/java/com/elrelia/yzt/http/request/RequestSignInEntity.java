/*
 * Holds a single int uid for a request, set in the constructor.
 */
package com.elrelia.yzt.http.request;

public class RequestSignInEntity {
    int uid;
    public RequestSignInEntity(int uid) {
        this.uid = uid;
    }
}
