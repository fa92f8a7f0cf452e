package unnamed;

/** A video page as its player parts see it: its current orientation, and turning it. */
public interface VideoPlayerView {
    /** A Configuration.ORIENTATION_* value. */
    int getOrientation();

    void switchToLandscape();

    void switchToPortrait();
}
