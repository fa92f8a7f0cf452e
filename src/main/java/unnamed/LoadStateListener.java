/*
 * Callback that reports a change in refresh state through two flags.
 */
package unnamed;

public interface LoadStateListener {
    void onRefreshStateChanged(boolean stoppedRefreshing, boolean isRefreshing);
}
