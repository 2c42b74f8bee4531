/*
 * Holds a single int pid for a request, set in the constructor.
 */
package com.elrelia.yzt.http.request;

public class RequestMineUrlEntity {
    int pid;
    public RequestMineUrlEntity(int pid) {
        this.pid = pid;
    }
}
