/*
 * Holds an exercise's id, status code and last update time as public fields with getters and
 * setters, and derives whether the exercise was submitted from the status code alone.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

/** An exercise's id and status; status 1 means it was submitted (finished). */
public class BaseExercise extends BaseData {
    public long id;
    public int status;
    public long updatedTime;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * Only the status field decides this; updatedTime plays no part, so setStatus is the one way
     * to change the result.
     */
    public boolean isSubmitted() {
        return status == Exercise.STATUS_FINISH;
    }
}
