package unnamed;

/**
 * A render that plays media and can be paused, e.g. when its page leaves the screen.
 */
public interface PausableRender {
    void pause();
}
