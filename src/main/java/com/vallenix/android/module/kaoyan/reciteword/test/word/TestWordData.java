/*
 * Holds one batch of test words. The words list wraps each Word with its study sentence and word
 * type. The int nextId and total sit beside the list, and the class only offers getters for the
 * three fields.
 */
package com.vallenix.android.module.kaoyan.reciteword.test.word;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.kaoyan.wordbase.data.WordWrapper;

import java.util.List;

public class TestWordData extends BaseData {
    public int nextId;
    public int total;
    public List<WordWrapper> words;

    public int getNextId() {
        return nextId;
    }

    public int getTotal() {
        return total;
    }

    public List<WordWrapper> getWords() {
        return words;
    }
}
