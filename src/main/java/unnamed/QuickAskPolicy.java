package unnamed;

/**
 * Whether a solution pager's quick-ask entry follows the page shown.
 */
public interface QuickAskPolicy {

    boolean isEnabled();
}
