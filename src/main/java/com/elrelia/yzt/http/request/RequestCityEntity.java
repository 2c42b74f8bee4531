/*
 * Holds one province string for a request, set only in the constructor.
 */
package com.elrelia.yzt.http.request;

public class RequestCityEntity {
    String province;
    public RequestCityEntity(String province) {
        this.province = province;
    }
}
