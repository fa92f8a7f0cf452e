package unnamed;

/**
 * The my-lecture detail's events: a click, an exposure, an episode's play status or a set row
 * shown, each on an element of a lecture (and an episode, -1 for none) of a course.
 */
public final class CourseTrackHelper {

    public static void trackClick(String course, String lectureTitle, long lectureId, long episodeId, String element) {
        track("click", course, lectureTitle, lectureId, episodeId, element);
    }

    public static void trackExposure(String course, String lectureTitle, long lectureId, long episodeId, String element) {
        track("exposure", course, lectureTitle, lectureId, episodeId, element);
    }

    public static void trackStatusEvent(String course, String lectureTitle, long lectureId, long episodeId, String element) {
        track("status", course, lectureTitle, lectureId, episodeId, element);
    }

    public static void trackClip(String course, String lectureTitle, long lectureId, long episodeId, String element) {
        track("clip", course, lectureTitle, lectureId, episodeId, element);
    }

    public static void track(String event, String course, String lectureTitle, long lectureId, long episodeId, String element) {
        EventTracker tracker = EventTracker.create()
                .putString("course", course)
                .putString("lecture_title", lectureTitle)
                .putLong("lecture_id", lectureId)
                .putString("element", element);
        if (episodeId > 0) {
            tracker.putLong("episode_id", episodeId);
        }
        tracker.track("my_lecture_detail_" + event);
    }
}
