package unnamed;

/**
 * The app's {@link LifecycleObserver} under its short name, with {@link wv} marking its event
 * methods.
 */
public interface nv extends LifecycleObserver {
}
