package unnamed;

/**
 * The player screen's orientation as its bars see it: the current orientation, and the requests
 * to turn to portrait (rotate) or to landscape.
 */
public interface PlayerControls {
    int getOrientation();

    void onRotateClick();

    void onLandscapeRequested();
}
