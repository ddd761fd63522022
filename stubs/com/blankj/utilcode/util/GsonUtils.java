// Stand-in for com.blankj:utilcode (GsonUtils): only the members this project calls.
package com.blankj.utilcode.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** JSON conversion through one shared Gson. */
public final class GsonUtils {

    /**
     * Plain Gson drops null fields and escapes HTML, unlike utilcode's default instance.
     */
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
