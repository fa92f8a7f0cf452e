package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

/** A node of a keypoint tree: id, name, and the children of the same kind. */
public abstract class BaseKeypoint<T extends BaseKeypoint<T>> extends BaseData {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public abstract T[] getChildren();

    public abstract int getLevel();

    public abstract void setLevel(int level);
}
