/*
 * Plain holder for one stage's id, name, order, count, duration and elapsed time; lapsedTime is
 * the only field with a setter, though every field is public.
 */
package com.vallenix.android.truman.common.data;

public class RoomStage {
    public int stageId;
    public String name;
    public long lapsedTime;
    public int count;
    public long duration;
    public int order;

    public int getCount() {
        return count;
    }

    public long getDuration() {
        return duration;
    }

    public long getLapsedTime() {
        return lapsedTime;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public int getStageId() {
        return stageId;
    }

    public void setLapsedTime(long lapsedTime) {
        this.lapsedTime = lapsedTime;
    }
}
