/*
 * Holds user and newpass strings for a request, both set only through the constructor.
 */
package com.elrelia.yzt.http.request;

public class RequestForgetPwdEntity {
    String user, newpass;
    public RequestForgetPwdEntity(String user, String newpass) {
        this.user = user;
        this.newpass = newpass;
    }
}
