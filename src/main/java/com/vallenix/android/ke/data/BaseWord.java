/*
 * Shared base for the word entries HotWord and SearchHintWord, holding the text, an int id and a
 * creation time, all read through getters.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.common.data.BaseData;

@SuppressWarnings("unused")
public class BaseWord extends BaseData {
    public String word;
    public int id;
    public long createdTime;

    public long getCreatedTime() {
        return createdTime;
    }

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }
}
