/*
 * Holds user and pass strings for a request; neither has an accessor.
 */
package com.elrelia.yzt.http.request;

public class RequestLoginEntity {
    String user, pass;
    public RequestLoginEntity(String user, String pass) {
        this.user = user;
        this.pass = pass;
    }
}
