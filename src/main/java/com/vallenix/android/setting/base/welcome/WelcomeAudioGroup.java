/*
 * A named group of audios for the picker. The adapter shows groupName as a subject header followed
 * by one row per WelcomeAudio. Each audio carries its id, file url, teacher picture url and
 * teacher name. The adapter shows the picture and the name, and its refreshAudio matches audios by
 * object identity.
 */
package com.vallenix.android.setting.base.welcome;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class WelcomeAudioGroup extends BaseData {

    /**
     * The adapter constructor iterates this without a null check, so every group passed to it
     * needs a non-null list.
     */
    public List<WelcomeAudio> audioList;

    public String groupName;


    public List<WelcomeAudio> getAudioList() {
        return audioList;
    }

    public String getGroupName() {
        return groupName;
    }


    public static class WelcomeAudio extends BaseData {
        public int audioId;
        /**
         * 音频 url
         */
        public String audioUrl;
        /**
         * 老师头像 url
         */
        public String teacherPicUrl;
        /**
         * 老师名称
         */
        public String teacherName;

        public int getAudioId() {
            return audioId;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherPicUrl() {
            return teacherPicUrl;
        }
    }
}
