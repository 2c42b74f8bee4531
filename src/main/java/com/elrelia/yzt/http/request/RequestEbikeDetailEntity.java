/*
 * Holds a single int cid for a request, fixed at construction.
 */
package com.elrelia.yzt.http.request;

public class RequestEbikeDetailEntity {
    int cid;
    public RequestEbikeDetailEntity(int cid) {
        this.cid = cid;
    }
}
