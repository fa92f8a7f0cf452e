/*
 * Holds an elapsed time and a total duration for one user id. Both durations have setters, while
 * userId is set only by direct assignment or deserialization.
 */
package com.vallenix.android.truman.common.data;

public class LargeScreenInfo {

    public long lapsedTime;
    public long totalDuration;
    public int userId;

    public long getLapsedTime() {
        return lapsedTime;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public int getUserId() {
        return userId;
    }

    public void setLapsedTime(long lapsedTime) {
        this.lapsedTime = lapsedTime;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }
}
