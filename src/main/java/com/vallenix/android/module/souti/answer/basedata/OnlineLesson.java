package com.vallenix.android.module.souti.answer.basedata;

import com.vallenix.android.common.data.BaseData;

/**
 * An online course (网课) of a college whose quiz answers the app holds.
 */
public class OnlineLesson extends BaseData {
    public int id;
    public String name;
    public String cover;
    public String college;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getCollege() {
        return college;
    }
}
