/*
 * Holds one area string for a request, set only in the constructor.
 */
package com.elrelia.yzt.http.request;

public class RequestAreaEntity {
    String area;
    public RequestAreaEntity(String area) {
        this.area = area;
    }
}
