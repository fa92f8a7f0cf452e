/*
 * A BaseListener whose implementers take a ListenerTarget through setListener.
 */
package unnamed;

public interface ResultListener extends BaseListener {
    void setListener(ListenerTarget listenerTarget);
}
