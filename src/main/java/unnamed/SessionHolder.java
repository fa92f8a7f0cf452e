/*
 * Implements both session interfaces with no members; construction creates a SessionDelegate that
 * no field keeps.
 */
package unnamed;

public class SessionHolder implements SessionEventListener, SessionLifecycle {
    public SessionHolder() {
        new SessionDelegate();
    }
}
