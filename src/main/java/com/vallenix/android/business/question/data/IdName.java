package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

/** An id with its display name, as the server sends tags, flags and law articles. */
public class IdName extends BaseData {
    public long id;
    public String name;
    /** A keypoint's state, as solutions send it (0 and 12 can be opened). */
    public int status;

    public IdName() {
    }

    public IdName(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
