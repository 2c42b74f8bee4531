/*
 * Holds user, oldpass and newpass strings for a request; constructor arguments follow that order.
 */
package com.elrelia.yzt.http.request;

public class RequestModifyPwdEntity {
    String user, oldpass, newpass;
    public RequestModifyPwdEntity(String user, String oldpass, String newpass) {
        this.user = user;
        this.oldpass = oldpass;
        this.newpass = newpass;
    }
}
