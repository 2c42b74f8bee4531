package com.elrelia.yzt.http;

/**
 * Result of a {@link KalleRequest#post} call, delivered on the main thread:
 * onStart, then onSucceed (response body) or onFailed, then onEnd.
 */
public abstract class ResponseCallBack {

    public void onStart() {
    }

    public abstract void onSucceed(String response);

    public abstract void onFailed(Exception e);

    public void onEnd() {
    }
}
