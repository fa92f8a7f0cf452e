package unnamed;

/**
 * Handed to route handlers; the router passes none.
 */
public interface RouteCallback {
}
