/*
 * Holds the word-test options: the test type and a per-word count. The type is mapped from a JSON
 * key with a different name.
 */
package com.vallenix.android.module.kaoyan.reciteword.test.setting;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class TestSetting extends BaseData {
    public static final int TYPE_EXAMPLE_SENTENCE_TEST = 0;
    public static final int TYPE_INTERPRETATION_TEST = 1;

    /**
     * Gson fills this from the JSON key "wordTestFrom". Its values are the TYPE_ constants above;
     * perWordCnt has no getter.
     */
    @SerializedName(value = "wordTestFrom")
    public int type;
    public int perWordCnt;

    public int getType() {
        return type;
    }
}
