package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The exam season a lecture prepares for.
 */
public class ExamSeason extends BaseData {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
