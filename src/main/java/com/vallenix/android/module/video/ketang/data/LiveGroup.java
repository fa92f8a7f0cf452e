package com.vallenix.android.module.video.ketang.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A group of a live class, as the group statistics name it.
 */
public class LiveGroup extends BaseData {
    public long id;
    public String name;
}
