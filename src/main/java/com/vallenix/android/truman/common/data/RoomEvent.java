/*
 * A typed room event whose extra string carries a JSON payload. Each typed getter checks type,
 * parses extra into its payload class on first use, and caches the result in payloadObj for later
 * calls.
 */
package com.vallenix.android.truman.common.data;

import com.vallenix.android.truman.common.utils.JsonUtil;
import com.google.gson.annotations.SerializedName;

public class RoomEvent {
    // 面试间答题
    public static final int TYPE_INTERVIEW_JAM_QUESTION = 1;
    public static final int TYPE_BSZX = 3;
    public static final int TYPE_LOTTERY = 4;
    public static final int TYPE_GRAPH_CUTTING = 5;
    public static final int TYPE_RECOMMEND_LECTURE = 6;
    public static final int TYPE_EPISODE_CARD = 7;

    public static final int ACTION_INTERVIEW_JAM_OPEN = 1;

    public int type;
    public int action;
    public String extra;
    /**
     * Marked transient, so Java serialization and Gson's default settings skip it. It holds
     * whichever payload was parsed last.
     */
    public transient Object payloadObj;

    public EpisodeCard getEpisodeCard() {
        if (payloadObj instanceof EpisodeCard) {
            return (EpisodeCard) payloadObj;
        }
        if (type != TYPE_EPISODE_CARD || extra == null) {
            return null;
        }
        payloadObj = JsonUtil.getDeserializer().fromJson(extra, EpisodeCard.class);
        return (EpisodeCard) payloadObj;
    }

    /**
     * A cached payload of another class is ignored and the type check runs instead. On a
     * TYPE_LOTTERY event, extra is parsed and replaces the cache; on any other type, the result is
     * null.
     */
    public LotteryData getLottery() {
        if (payloadObj instanceof LotteryData) {
            return (LotteryData) payloadObj;
        }
        if (type != TYPE_LOTTERY || extra == null) {
            return null;
        }
        payloadObj = JsonUtil.getDeserializer().fromJson(extra, LotteryData.class);
        return (LotteryData) payloadObj;
    }

    public RecommendLectureInfo getRecommendInfo() {
        if (payloadObj instanceof RecommendLectureInfo) {
            return (RecommendLectureInfo) payloadObj;
        }
        if (type != TYPE_RECOMMEND_LECTURE || extra == null) {
            return null;
        }
        payloadObj = JsonUtil.getDeserializer().fromJson(extra, RecommendLectureInfo.class);
        return (RecommendLectureInfo) payloadObj;
    }

    /**
     * Adds two times read from the JSON keys lapsed_time and happened_time. The nested constants
     * give int action codes and string extra codes for this subclass.
     */
    public static class BszxRoomEvent extends RoomEvent {
        public static final int ACTION_EXERCISE = 1;
        public static final int ACTION_QA = 2;
        public static final String EXTRA_EXERCISE_SEND = "1";
        public static final String EXTRA_EXERCISE_RECEIVE = "2";

        @SerializedName("lapsed_time")
        public long elapsedTime;
        @SerializedName("happened_time")
        public long happenedTime;
    }

    public static class EpisodeCard {
        public int id;

        public int getId() {
            return id;
        }
    }

    public static class RecommendLectureInfo {
        public long contentId;
        public int contentType;

        public long getContentId() {
            return contentId;
        }

        public int getContentType() {
            return contentType;
        }
    }

    /**
     * The STATUS_ constants are the values expected in status.
     */
    public static class LotteryData {
        public static final int STATUS_START = 0;
        public static final int STATUS_END = 1;
        public static final int STATUS_RESULT = 2;

        public long activityId;
        public long activityItemId;
        public int status;
    }
}
