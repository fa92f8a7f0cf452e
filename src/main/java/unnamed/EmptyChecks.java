package unnamed;

/**
 * The null-safe emptiness checks of CollectionUtils, under the name some callers use.
 */
public final class EmptyChecks extends CollectionUtils {

    private EmptyChecks() {
    }
}
