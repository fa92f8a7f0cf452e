/*
 * Wraps one shared Gson with default settings; getDeserializer hands out that same instance, and
 * the fromJson overloads take either a Class or a generic Type for parameterized targets.
 */
package com.vallenix.android.truman.common.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson reading and writing of the room's JSON messages.
 */
public final class JsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson getDeserializer() {
        return GSON;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
