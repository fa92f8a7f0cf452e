package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.LiveConfig;

/**
 * What an episode's live settings turn on in the room.
 */
public class EpisodeFeatures {

    /**
     * The big-video display type: students on the mic are shown with their video.
     */
    public static boolean isVideoMic(Episode episode) {
        LiveConfig liveConfig = episode.getLiveConfig();
        return liveConfig != null && liveConfig.getVideoDisplayType() == LiveConfig.VIDEO_DISPLAY_TYPE_BIG;
    }

    /**
     * A classroom (课堂) episode: its exercises are the classroom's, and students can grab the mic.
     */
    public static boolean isKeTang(Episode episode) {
        LiveConfig liveConfig = episode.getLiveConfig();
        return liveConfig != null && liveConfig.getExerciseBizType() == LiveConfig.VIDEO_EXERCISE_BIZ_TYPE_KE_TANG;
    }

    public static boolean hasExercise(Episode episode) {
        LiveConfig liveConfig = episode.getLiveConfig();
        return liveConfig != null && liveConfig.isSupportExercise();
    }
}
