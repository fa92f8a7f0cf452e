/*
 * Exposes the Gson instance from JsonUtils through static getters that throw if it is null.
 */
package unnamed;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both getters return the same JsonUtils.getGson() instance, checked non-null.
 */
public final class GsonUtils {
    public static final Gson getGson() {
        Gson gson = JsonUtils.getGson();
        Intrinsics.checkNotNullExpressionValue(gson, "getGson()");
        return gson;
    }

    /**
     * No copy is made here: callers get the same object that getGson returns.
     */
    public static final Gson getGsonCopy() {
        Gson gson = JsonUtils.getGson();
        Intrinsics.checkNotNullExpressionValue(gson, "getGson()");
        return gson;
    }
}
