/*
 * Holds a single phone string for a request, set in the constructor.
 */
package com.elrelia.yzt.http.request;

public class RequestGetVerifyCodeEntity {
    String phone;
    public RequestGetVerifyCodeEntity(String phone) {
        this.phone = phone;
    }
}
