package unnamed;

/**
 * The app's {@link LifecycleObserver} under the short name the browser implements, with
 * {@link kc} marking its event methods.
 */
public interface cc extends LifecycleObserver {
}
