package unnamed;

/**
 * Handed to request handlers; the router passes none.
 */
public interface RequestCallback {
}
