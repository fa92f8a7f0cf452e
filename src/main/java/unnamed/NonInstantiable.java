package unnamed;

/**
 * Utility class that is not supposed to be instantiated.
 */
public class NonInstantiable {
    /**
     * Always throws, so that no instance can be created.
     */
    public NonInstantiable() {
        // Subclasses fail too, since every subclass constructor runs this one.
        throw new UnsupportedOperationException(
                "This class is a utility class and not supposed to be instantiated");
    }

}
