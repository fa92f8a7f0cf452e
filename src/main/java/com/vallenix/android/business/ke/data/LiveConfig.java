/*
 * Carries the live-session settings for one episode: which exercise business applies, the video
 * display mode, the AV forwarding type and multi-group support. The boolean helpers turn the raw
 * ints into feature checks.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

public class LiveConfig extends BaseData {
    public static final int VIDEO_EXERCISE_BIZ_TYPE_KE_TANG = 1;

    public static final int VIDEO_EXERCISE_BIZ_TYPE_STB = 2;

    public static final int VIDEO_DISPLAY_TYPE_DEFAULT = 0;

    public static final int VIDEO_DISPLAY_TYPE_BIG = 1;

    /**
     * 课节 id
     */
    public int episodeId;

    /**
     * 练习业务类型，1 课堂，2 STB
     */
    public int exerciseBizType;

    /**
     * av 显示模式
     */
    public int videoDisplayType;

    /**
     * 转发类型，2 表示老师多频道
     */
    public int avForwardType;

    /**
     * 是否支持多 group
     */
    public boolean supportMultiGroup;

    public int getEpisodeId() {
        return episodeId;
    }

    public int getExerciseBizType() {
        return exerciseBizType;
    }

    public int getVideoDisplayType() {
        return videoDisplayType;
    }

    /**
     * Any positive type counts as supporting exercises, so both 1 (KE_TANG) and 2 (STB) return
     * true, while 0 or a negative value returns false.
     */
    public boolean isSupportExercise() {
        return exerciseBizType > 0;
    }

    public boolean isSupportMultiGroup() {
        return supportMultiGroup;
    }

    /**
     * Only forwarding type 2 means a teacher multi-channel; every other value returns false.
     */
    public boolean isTeacherMultiChannel() {
        return avForwardType == 2;
    }
}
