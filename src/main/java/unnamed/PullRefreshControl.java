package unnamed;

/**
 * A page whose pull-to-refresh its host turns on and off, e.g. only while the header above the
 * pages is fully open.
 */
public interface PullRefreshControl {

    /** Whether the page takes part (a page that is off is left as it is). */
    default boolean isPageEnabled() {
        return true;
    }

    void setPullRefreshEnabled(boolean enabled);
}
