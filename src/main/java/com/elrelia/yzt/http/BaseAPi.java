package com.elrelia.yzt.http;

import android.net.Uri;

import com.elrelia.yzt.R;
import com.elrelia.yzt.common.EbikeApplication;
import com.google.gson.Gson;

/**
 * One backend call: {@code server_url + cls + "/" + method}, with the request entity sent as JSON
 * in the {@code params} query parameter, e.g.
 * {@code http://127.0.0.1:8086/userCls/adminLogin?params={"user":"..","pass":".."}} (url-encoded).
 *
 * @param <T> request entity (http.request.*); its fields are the JSON keys
 */
public class BaseAPi<T> {

    private final String cls, method;
    private T params;

    public BaseAPi(String cls, String method) {
        this.cls = cls;
        this.method = method;
    }

    /**
     * 设置请求参数
     */
    public void addParams(T params) {
        this.params = params;
    }

    /**
     * 请求地址
     */
    @Override
    public String toString() {
        StringBuilder url = new StringBuilder(EbikeApplication.getInstance().getString(R.string.server_url))
                .append(cls).append('/').append(method);
        if (params != null) {
            url.append("?params=").append(Uri.encode(new Gson().toJson(params)));
        }
        return url.toString();
    }
}
