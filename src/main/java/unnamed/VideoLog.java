/*
 * Static helpers that report video-playback events to AppLog. Most pack their arguments into a
 * string map; the load methods pass the caller's map as is. The map is wrapped in an
 * ExternalMarker tagged webrtc_video, mp4_video, webrtc_sdk_on_error or webrtc_sdk_callback and
 * logged with a fixed message. Failures go to logger.error and successes to logger.debug, while
 * SDK callbacks choose between logger and secondaryLogger. No state is kept.
 */
package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.video.ketang.data.KeTangExercise;
import com.vallenix.android.module.video.ketang.statistics.Statistics;

import java.util.HashMap;
import java.util.Map;

public class VideoLog {

    public static void logBigSpeakerNull(long episodeId, int largeUid, String roomInfoJson) {
        Map<String, String> extra = new HashMap<>();
        extra.put("episode_id", String.valueOf(episodeId));
        extra.put("large_uid", String.valueOf(largeUid));
        // A HashMap accepts a null value, so the key is present even when roomInfoJson is null.
        extra.put("room_info_json", roomInfoJson);
        AppLog.logger.error(ExternalMarker.create("webrtc_video", extra), "big speaker is null");
    }

    /**
     * The exception text travels in the marker fields; the log message itself is fixed.
     */
    public static void logPdfBitmapFailure(String msg) {
        Map<String, String> extra = new HashMap<>();
        extra.put("exception_msg", msg);
        AppLog.logger.error(ExternalMarker.create("webrtc_video", extra), "create pdf bitmap failed");
    }

    public static void logEnterRoomFailed(boolean live, long episodeId) {
        Map<String, String> extra = new HashMap<>();
        // The boolean maps to play_type "live" when true and "offline" otherwise.
        extra.put("play_type", live ? "live" : "offline");
        extra.put("episode_id", String.valueOf(episodeId));
        AppLog.logger.error(ExternalMarker.create("webrtc_video", extra), "video enter room failed");
    }

    public static void logEnterRoomSuccess(boolean live, long episodeId) {
        Map<String, String> extra = new HashMap<>();
        extra.put("play_type", live ? "live" : "offline");
        extra.put("episode_id", String.valueOf(episodeId));
        AppLog.logger.debug(ExternalMarker.create("webrtc_video", extra), "video enter room success");
    }

    public static void logExerciseResult(KeTangExercise exercise) {
        Map<String, String> extra = new HashMap<>();
        // The whole exercise is serialized to JSON with JsonUtils2 and logged under one key.
        extra.put("exercise", JsonUtils2.toJson(exercise));
        AppLog.logger.debug(ExternalMarker.create("webrtc_video", extra), "GetExerciseResult Success");
    }

    public static void logStatisticsResult(Statistics statistics) {
        Map<String, String> extra = new HashMap<>();
        extra.put("statistics", JsonUtils2.toJson(statistics));
        AppLog.logger.debug(ExternalMarker.create("webrtc_video", extra), "GetStatisticsResult Success");
    }

    public static void logVideoLoadFailed(Map<String, String> extraMap) {
        // The caller's map goes to the marker directly, without copying, so its keys decide the
        // logged fields.
        AppLog.logger.error(ExternalMarker.create("webrtc_video", extraMap), "video load data failed");
    }

    public static void logVideoLoadSuccess(Map<String, String> extraMap) {
        AppLog.logger.debug(ExternalMarker.create("webrtc_video", extraMap), "video load data success");
    }

    public static void logMp4LoadFailed(Map<String, String> extraMap) {
        AppLog.logger.error(ExternalMarker.create("mp4_video", extraMap), "mp4 load data failed");
    }

    public static void logMp4LoadSuccess(Map<String, String> extraMap) {
        AppLog.logger.debug(ExternalMarker.create("mp4_video", extraMap), "mp4 load data success");
    }

    /**
     * Records the player's error text under error_message together with the episode id, in the
     * mp4_video category.
     */
    public static void logMp4Error(long episodeId, String errorMsg) {
        Map<String, String> extra = new HashMap<>();
        extra.put("episode_id", String.valueOf(episodeId));
        extra.put("error_message", errorMsg);
        AppLog.logger.error(ExternalMarker.create("mp4_video", extra), "Mp4PlayerView onError");
    }

    public static void logMp4Prepared(long episodeId) {
        Map<String, String> extra = new HashMap<>();
        extra.put("episode_id", String.valueOf(episodeId));
        AppLog.logger.debug(ExternalMarker.create("mp4_video", extra), "mp4 prepared");
    }

    /**
     * Shares the webrtc_sdk_on_error category and fields with logUnknownError; only the message
     * text tells the two apart.
     */
    public static void logSdkError(long episodeId, int errorCode) {
        Map<String, String> extra = new HashMap<>();
        extra.put("episode_id", String.valueOf(episodeId));
        extra.put("error_code", String.valueOf(errorCode));
        AppLog.logger.error(ExternalMarker.create("webrtc_sdk_on_error", extra), "onError");
    }

    public static void logStudentEndExercise(String msg) {
        Map<String, String> extra = new HashMap<>();
        // The caller's msg is stored under the key type, not as the log message.
        extra.put("type", msg);
        AppLog.logger.debug(ExternalMarker.create("webrtc_video", extra), "OnStudentEndExercise");
    }

    public static void logScreenshotException(String msg, int screenshotCacheWidth, int screenshotCacheHeight) {
        Map<String, String> extra = new HashMap<>();
        extra.put("video_exception_msg", msg);
        extra.put("video_drawing_cache_width", String.valueOf(screenshotCacheWidth));
        // Width and height are stored as decimal strings alongside the exception message.
        extra.put("video_drawing_cache_height", String.valueOf(screenshotCacheHeight));
        AppLog.logger.error(ExternalMarker.create("webrtc_video", extra), "screenshot exception");
    }

    public static void logSdkCallback(long episodeId, int videoTypeCode, String callbackName, String message) {
        // Callbacks named onError or onNetStatistics get debug=false and go to secondaryLogger;
        // any other name goes to the main logger. Both paths log at debug level.
        boolean isDebug = !(StringUtils2.contentEquals(callbackName, "onError") || StringUtils2.contentEquals(callbackName, "onNetStatistics"));
        logSdkCallbackDetail(episodeId, videoTypeCode, callbackName, message, isDebug);
    }

    public static void logSdkCallbackDetail(long episodeId, int videoTypeCode, String callbackName, String message, boolean debug) {
        String videoTypeText;
        // Maps the numeric type to a label: 1 live, 2 replay, 7 test; any other code, such as 3,
        // is logged as unknown.
        switch (videoTypeCode) {
            case 1:
                videoTypeText = "live";
                break;
            case 2:
                videoTypeText = "replay";
                break;
            case 7:
                videoTypeText = "test";
                break;
            default:
                videoTypeText = "unknown";
        }

        Map<String, String> extra = new HashMap<>();
        extra.put("episode_id", String.valueOf(episodeId));
        extra.put("video_type", videoTypeText);
        extra.put("callback_name", callbackName);

        // The flag picks only the logger; the level, marker and fields are the same on both paths.
        if (debug) {
            AppLog.logger.debug(ExternalMarker.create("webrtc_sdk_callback", extra), message);
        } else {
            AppLog.secondaryLogger.debug(ExternalMarker.create("webrtc_sdk_callback", extra), message);
        }
    }

    public static void logUnknownError(long episodeId, int errorCode) {
        Map<String, String> extra = new HashMap<>();
        extra.put("episode_id", String.valueOf(episodeId));
        extra.put("error_code", String.valueOf(errorCode));
        AppLog.logger.error(ExternalMarker.create("webrtc_sdk_on_error", extra), "Unknown onError");
    }
}
