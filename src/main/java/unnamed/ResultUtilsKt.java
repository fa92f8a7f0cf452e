/*
 * Helpers for kotlin.Result values. createFailure wraps a throwable in Result.Failure, and
 * throwOnFailure rethrows that wrapped throwable, checked or not, and returns normally for any
 * other object.
 */
package unnamed;

import kotlin.Result;

public final class ResultUtilsKt {
    public static final Object createFailure(Throwable exception) {
        return new Result.Failure(exception);
    }

    public static final void throwOnFailure(Object obj) {
        if (obj instanceof Result.Failure) {
            // sneakyThrow never returns; the outer throw only lets this statement end in a throw.
            throw sneakyThrow(((Result.Failure) obj).exception);
        }
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
