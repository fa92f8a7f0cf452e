package unnamed;

/** A header card of the lecture detail whose exposure is its own tracking call. */
public interface LectureDetailHeaderCard extends HeaderItem {
    void trackExposure();

    @Override
    default void onExposure() {
        trackExposure();
    }
}
