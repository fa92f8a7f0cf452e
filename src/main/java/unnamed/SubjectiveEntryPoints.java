package unnamed;

/**
 * Makes the builders of subjective exercise entry points.
 */
public final class SubjectiveEntryPoints {

    public static SubjectiveEntryPoint.Builder builder() {
        return new SubjectiveEntryPoint.Builder();
    }
}
