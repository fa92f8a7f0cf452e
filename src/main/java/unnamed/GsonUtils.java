package unnamed;

import com.google.gson.Gson;

/**
 * Both getters return the same JsonUtils3.getGson() instance, checked non-null.
 */
public final class GsonUtils {
    public static final Gson getGson2() {
        Gson gson = JsonUtils3.getGson();
        Intrinsics.checkNotNullExpressionValue(gson, "getGson()");
        return gson;
    }

    public static final Gson getGsonCopy() {
        Gson gson = JsonUtils3.getGson();
        Intrinsics.checkNotNullExpressionValue(gson, "getGson()");
        return gson;
    }
}
