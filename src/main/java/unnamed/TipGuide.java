package unnamed;

/**
 * A one-time guide tip and the page it is shown on, as the event log tracks them.
 */
public final class TipGuide {

    private TipGuide() {
    }

    /** A page or tip in the log's page tree; its page id is its page name. */
    public interface TipTarget extends PageInfo.TipTarget {
        boolean isEnabled();

        boolean isTrackable();

        String getPageName();

        TipTarget getParent();

        boolean isLast();

        @Override
        default String getPageId() {
            return getPageName();
        }
    }
}
