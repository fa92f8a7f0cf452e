/*
 * Plain data for one welcome-audio activity: its id and the start and end times that the adapter's
 * summary header shows as the activity period. SavedAudioInfo extends it and copies all three
 * values when recording a choice.
 */
package com.vallenix.android.setting.base.welcome;

import com.vallenix.android.common.data.BaseData;

public class WelcomeAudioConfig extends BaseData {
    /**
     * 活动 id
     */
    public int activityId;
    /**
     * 活动开始时间
     */
    public long startTime;
    /**
     * 活动结束时间
     */
    public long endTime;

    public int getActivityId() {
        return activityId;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
