package unnamed;

/** A lifecycle type; AbstractBase is the base of its implementations. */
public interface SafeLifecycle {
    abstract class AbstractBase implements SafeLifecycle {
    }
}
