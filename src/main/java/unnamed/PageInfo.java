package unnamed;

/**
 * The page (screen, fragment or dialog) that view events are logged against.
 */
public final class PageInfo {

    private PageInfo() {
    }

    /** A page with its statistics id; an ignored page hands its events to the page around it. */
    public interface TipTarget {
        String getPageId();

        default boolean isIgnored() {
            return false;
        }
    }

    /** A dialog or view that logs its own events under its page id. */
    public interface PageTrackable extends TipTarget {
    }
}
