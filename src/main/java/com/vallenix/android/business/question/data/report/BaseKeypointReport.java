package com.vallenix.android.business.question.data.report;

import com.vallenix.android.common.data.BaseData;

/** A keypoint node of a report tree; subclasses expose their children and depth. */
public abstract class BaseKeypointReport<T extends BaseKeypointReport<T>> extends BaseData {
    public long id;
    public String name;
    public int capacity;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCapacity() {
        return capacity;
    }

    public abstract T[] getChildren();

    public abstract int getLevel();

    public abstract void setLevel(int level);
}
