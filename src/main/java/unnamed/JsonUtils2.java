/*
 * Forwards each call to JsonUtils, so parsing and writing use the same adapters. The Type overload
 * inherits JsonUtils' null-to-"null" handling and lenient reading.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON shortcuts over the app's shared Gson ({@link JsonUtils}).
 */
public final class JsonUtils2 {

    public static Gson getGson() {
        return JsonUtils.getGson();
    }

    public static String toJson(Object object) {
        return JsonUtils.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return JsonUtils.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return JsonUtils.fromJson(json, type);
    }
}
