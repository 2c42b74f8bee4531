package com.elrelia.yzt.http.response;

import java.util.List;

/**
 * Server reply {@code {"code":200,"msg":"..","payload":[..]}}; code 200 means the call was
 * understood and answered, any other code (unknown call, bad params) is not ok.
 *
 * @param <T> payload item
 */
public class BaseResponseEntity<T> {

    private int code;
    private List<T> payload;

    public boolean isOk() {
        return code == 200;
    }

    public List<T> getPayload() {
        return payload;
    }
}
