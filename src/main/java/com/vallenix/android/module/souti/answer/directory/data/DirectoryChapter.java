package com.vallenix.android.module.souti.answer.directory.data;

import com.vallenix.android.common.data.BaseData;

/**
 * One chapter of a textbook's or online lesson's answer directory.
 */
public class DirectoryChapter extends BaseData {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
