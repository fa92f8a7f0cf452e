/*
 * Holds an array of KeyWord entries, and each entry pairs a frequency count with a word id.
 */
package com.vallenix.android.business.question.data.accessory.kaoyan;

import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class KeywordAccessory extends Accessory {

    public static class KeyWord extends BaseData implements Serializable {

        public int frequency;//词频
        public int wordId; //词频所对应的下标的id

        public int getFrequency() {
            return frequency;
        }
        public int getWordId() {
            return wordId;
        }
    }

    public KeyWord[] keyWords;

    /**
     * Returns the array itself, possibly null, so writes to it change this accessory.
     */
    public KeyWord[] getKeyWords() {
        return keyWords;
    }
}
