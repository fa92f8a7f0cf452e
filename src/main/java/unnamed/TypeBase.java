package unnamed;

/**
 * The base type that TypedSubscriber extends.
 */
public interface TypeBase {
}
