package unnamed;

/**
 * A page whose host reloads it (refresh, e.g. when its tab is tapped again) or turns its
 * pull-to-refresh on and off (setRefreshEnabled, e.g. the fans and follows tabs). A page
 * overrides what its host calls.
 */
public interface Refreshable {
    default void refresh() {
    }

    default void setRefreshEnabled(boolean enabled) {
    }
}
