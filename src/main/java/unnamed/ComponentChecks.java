package unnamed;

/**
 * The check a component builder runs on build(): every required input must have been set.
 */
public final class ComponentChecks {

    private ComponentChecks() {
    }

    public static void requirePresent(Object value, Class<?> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
