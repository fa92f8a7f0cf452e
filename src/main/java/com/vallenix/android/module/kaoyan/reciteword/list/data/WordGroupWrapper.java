/*
 * Plain data holder for two word lists, a nextId and a total; each setter returns the same
 * instance, so several values can be set in one chained expression.
 */
package com.vallenix.android.module.kaoyan.reciteword.list.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;

import java.util.ArrayList;
import java.util.List;

public class WordGroupWrapper extends BaseData {
    /**
     * Has no initializer, so it stays null until set; advancedWords below starts as an empty list
     * instead, so its getter returns a non-null list unless setAdvancedWords stores null.
     */
    public List<Word> originWords;
    public List<Word> advancedWords = new ArrayList<>();
    public long nextId;
    public int total;

    public List<Word> getAdvancedWords() {
        return advancedWords;
    }

    public long getNextId() {
        return nextId;
    }

    public List<Word> getOriginWords() {
        return originWords;
    }

    public int getTotal() {
        return total;
    }

    public WordGroupWrapper setAdvancedWords(List<Word> advancedWords) {
        this.advancedWords = advancedWords;
        return this;
    }

    public WordGroupWrapper setNextId(long nextId) {
        this.nextId = nextId;
        return this;
    }

    public WordGroupWrapper setOriginWords(List<Word> originWords) {
        this.originWords = originWords;
        return this;
    }

    public WordGroupWrapper setTotal(int total) {
        this.total = total;
        return this;
    }
}
