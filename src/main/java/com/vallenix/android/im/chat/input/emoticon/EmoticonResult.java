/*
 * Data model for an emoticon response: the current group id, the emoticon list nested under a
 * "datas" key, and the group list, where each group has an id, a resource key and an image URL.
 */
package com.vallenix.android.im.chat.input.emoticon;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EmoticonResult extends BaseData {
    public long currentFaceGroupId;
    public Emoticons faces;
    public List<EmoticonGroup> faceGroups;

    public long getCurrentFaceGroupId() {
        return currentFaceGroupId;
    }

    /**
     * Returns a new empty list when faces is absent; faces.emoticons itself may still be null.
     */
    public List<Emoticon> getEmoticons() {
        return faces != null ? faces.emoticons : new ArrayList<>();
    }

    public List<EmoticonGroup> getFaceGroups() {
        return faceGroups;
    }


    public static class EmoticonGroup extends BaseData {
        public long faceGroupId;
        public String resourceKey;
        public String url;

        public long getFaceGroupId() {
            return faceGroupId;
        }

        public String getResourceKey() {
            return resourceKey;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Emoticons extends BaseData {
        @SerializedName("datas")
        public List<Emoticon> emoticons;
    }
}
