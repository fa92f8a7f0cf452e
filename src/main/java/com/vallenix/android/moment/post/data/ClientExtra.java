/*
 * Parses a JSON string into a type string, a raw JSON payload and a jump URL, then lets callers
 * decode the payload on demand into whichever payload class fits the type. from() turns any parse
 * failure into null, so callers must check for null. The TYPE_ constants are values that type is
 * compared against elsewhere, as PostDetailCommonView does with TYPE_STUDY_ROOM.
 */
package com.vallenix.android.moment.post.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonObject;

import java.util.List;

import unnamed.JsonUtils;

public class ClientExtra extends BaseData {
    public static final String TYPE_JINGPINBAN = "jingpinban";
    public static final String TYPE_SHUATIBAN = "shuatiban";
    public static final String TYPE_STUDY_ROOM = "studyRoom";
    public static final String TYPE_CHECK_IN = "checkIn";

    public String type;
    public JsonObject payload;
    public String jumpUrl;

    public static ClientExtra from(String json) {
        ClientExtra extra;
        try {
            extra = JsonUtils.fromJson(json, ClientExtra.class);
        } catch (Exception e) {
            extra = null;
        }
        return extra;
    }

    public String getType() {
        return type;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * Serializes the stored JsonObject back to a string and parses it as classOfT, so the same
     * extra can be read as any payload class. A null payload gives null, while a parse exception
     * here is not caught, unlike in from().
     */
    public <T> T getPayload(Class<T> classOfT) {
        return payload == null ? null : JsonUtils.fromJson(payload.toString(), classOfT);
    }

    /**
     * Display fields shared by every payload. The Camp payload classes add nothing, so they expose
     * only these.
     */
    public static class BasePayload extends BaseData {
        public String icon;
        public String title;
        public String desc;
        public String actionTitle;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getActionTitle() {
            return actionTitle;
        }
    }

    public static class JingpinbanPayload extends BasePayload {
        public String classTitle;
        public float score;
        public List<String> tags;

        public String getClassTitle() {
            return classTitle;
        }

        public float getScore() {
            return score;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setClassTitle(String classTitle) {
            this.classTitle = classTitle;
        }

    }

    public static class CampShuatibanPayload extends BasePayload {

    }

    public static class CampCheckInPayload extends BasePayload {

    }

    public static class StudyRoomPayload extends BasePayload {
        public long vodId;
        public String vodUrl;

        public long getVodId() {
            return vodId;
        }

        public String getVodUrl() {
            return vodUrl;
        }
    }
}
