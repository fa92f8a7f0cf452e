/*
 * A callback that receives a long idleTime value when a timeout is reported.
 */
package unnamed;

public interface TimeoutListener {
    void onTimeout(long idleTime);
}
