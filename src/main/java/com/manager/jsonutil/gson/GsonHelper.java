/*
 * Wraps one shared Gson instance to parse JSON into a given class. A parse failure gives null
 * instead of an exception.
 */
package com.manager.jsonutil.gson;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON 与对象的转换（Gson）
 */
public final class GsonHelper {

    /**
     * Gson is thread-safe, so one instance serves every call.
     */
    private static final Gson GSON = new Gson();

    private GsonHelper() {
    }

    /**
     * JSON 转对象；null 或不是该类型的 JSON 时返回 null
     */
    public static <T> T toBean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
