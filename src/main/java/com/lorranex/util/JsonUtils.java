/*
 * Converts objects to and from JSON with Gson, building a new Gson instance on each call.
 */
package com.lorranex.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class JsonUtils {

    public static String toJson(Object src) {
        return new Gson().toJson(src);
    }

    public static <T> T fromJson(String content, Class<T> clazz) {
        // Null or empty content gives null instead of being parsed.
        if (TextUtils.isEmpty(content)) return null;
        return new Gson().fromJson(content, clazz);
    }

    /**
     * Takes a reflect Type for generic targets such as lists.
     */
    public static <T> T fromJsonType(String content, Type type) {
        if (TextUtils.isEmpty(content)) return null;
        return new Gson().fromJson(content, type);
    }
}
