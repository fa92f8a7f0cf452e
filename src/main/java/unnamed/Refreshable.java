package unnamed;

/**
 * A page that can reload its content, e.g. when its tab is tapped again.
 */
public interface Refreshable {
    void refresh();
}
