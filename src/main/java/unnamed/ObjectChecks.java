package unnamed;

/**
 * Null checks that read as words, for the callers that test a field before using it.
 */
public final class ObjectChecks {

    private ObjectChecks() {
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
