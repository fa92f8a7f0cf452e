/*
 * Null checks that return their argument unchanged, so an expression can be wrapped in place. A
 * null throws NullPointerException, with the given message in the second form.
 */
package unnamed;

/**
 * Null checks for what the factories hand out.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
