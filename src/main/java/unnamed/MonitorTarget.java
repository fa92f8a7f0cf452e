package unnamed;

/**
 * A page or render told when it comes into view and when it leaves it.
 */
public interface MonitorTarget {

    default void visible() {
    }

    default void invisible() {
    }
}
