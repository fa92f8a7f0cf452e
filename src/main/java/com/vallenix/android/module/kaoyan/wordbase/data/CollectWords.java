/*
 * Holds one page of the user's collected words, with a long nextId returned beside the Word list.
 */
package com.vallenix.android.module.kaoyan.wordbase.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class CollectWords extends BaseData {
    public long nextId;

    public List<Word> userCollectedWords;

    public long getNextId() {
        return nextId;
    }

    public List<Word> getUserCollectedWords() {
        return userCollectedWords;
    }
}
