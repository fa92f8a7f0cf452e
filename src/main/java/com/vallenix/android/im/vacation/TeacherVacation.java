/*
 * Holds one vacation record as plain fields with getters. Only status has a setter, so it is the
 * one field meant to change after the record is loaded.
 */
package com.vallenix.android.im.vacation;

import com.vallenix.android.common.data.BaseData;

/**
 * One vacation of the teacher's history. Status: 1 not started, 2 in progress, 3 ended, 4 cancelled.
 */
public class TeacherVacation extends BaseData {

    public long id;

    public String typeName;

    public long startTime;

    public long endTime;

    public String reason;

    /**
     * Uses the codes 1 to 4 listed in the class comment. setStatus accepts any int without
     * checking it.
     */
    public int status;

    public long getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
