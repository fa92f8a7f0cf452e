/*
 * Pairs two WordBook summaries for review. One holds the words due today and the other holds all
 * recited words. Both come from JSON under short keys, and neither may be present.
 */
package com.vallenix.android.module.kaoyan.reciteword.test.review;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.kaoyan.reciteword.test.book.WordBook;
import com.google.gson.annotations.SerializedName;

public class ReviewData extends BaseData {
    /**
     * Gson reads and writes this field under the key "today", and the next field under "all", not
     * under the Java field names.
     */
    @SerializedName(value = "today")
    public WordBook todayWords;

    @SerializedName(value = "all")
    public WordBook allReciteWords;

    public ReviewData(WordBook todayWords, WordBook allReciteWords) {
        this.todayWords = todayWords;
        this.allReciteWords = allReciteWords;
    }

    public WordBook getAllReciteWords() {
        return allReciteWords;
    }

    public WordBook getTodayWords() {
        return todayWords;
    }
}
