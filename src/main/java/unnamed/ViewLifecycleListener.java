/*
 * A deprecated callback pair: implementers receive onStart and onStop notifications.
 */
package unnamed;

@Deprecated
public interface ViewLifecycleListener {

    void onStart();
    void onStop();
}
