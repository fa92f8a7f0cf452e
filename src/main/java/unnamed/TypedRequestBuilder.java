package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

/**
 * Factory methods each start a fresh builder and apply one initial option through the base class.
 */
public class TypedRequestBuilder
        extends vg0<TypedRequestBuilder> {
    @NonNull
    @CheckResult
    public static TypedRequestBuilder ofClass(@NonNull Class<?> c) {
        return new TypedRequestBuilder().f(c);
    }

    @NonNull
    @CheckResult
    public static TypedRequestBuilder ofType(@NonNull ua0 type) {
        return new TypedRequestBuilder().g(type);
    }

    @NonNull
    @CheckResult
    public static TypedRequestBuilder ofOptions(@NonNull n90 options) {
        return new TypedRequestBuilder().d0(options);
    }
}
