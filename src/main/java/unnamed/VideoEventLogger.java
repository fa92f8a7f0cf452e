/*
 * Load results go out with whatever parameters the caller collected, while the prepared event
 * carries only the episode id.
 */
package unnamed;

import java.util.Map;

/** Analytics of the mp4 player: how loading an episode went, and when the video is ready. */
public final class VideoEventLogger {

    private VideoEventLogger() {
    }

    public static void logLoadSuccess(Map<String, Object> params) {
        send("video_load_success", params);
    }

    public static void logLoadFailed(Map<String, Object> params) {
        send("video_load_failed", params);
    }

    public static void logPrepared(long episodeId) {
        EventTracker.create().put("episode_id", episodeId).send("video_prepared");
    }

    /**
     * Copies each entry into a new tracker and sends it under the event name; params must not be
     * null, since its entries are iterated.
     */
    private static void send(String event, Map<String, Object> params) {
        EventTracker tracker = EventTracker.create();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            tracker.put(entry.getKey(), entry.getValue());
        }
        tracker.send(event);
    }
}
