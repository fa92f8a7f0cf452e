package unnamed;

/**
 * A part of a player screen that follows the screen's lifecycle: its methods marked
 * {@link OnLifecycleEvent} run at those events once it is added to the screen's lifecycle.
 */
public interface ReplayBottomBarView extends LifecycleObserver {
}
