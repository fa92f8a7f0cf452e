package unnamed;

/** A view or part of a video screen that lays itself out anew when the screen's orientation changes. */
public interface OrientationAware {
    /** orientation is a Configuration.ORIENTATION_* value. */
    void onOrientationChanged(int orientation);
}
