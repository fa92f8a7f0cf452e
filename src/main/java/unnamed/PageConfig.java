package unnamed;

/**
 * How the exercise container frames the page of an entry point.
 */
public interface PageConfig {

    /** The container's usual frame. */
    class Default implements PageConfig {
    }
}
