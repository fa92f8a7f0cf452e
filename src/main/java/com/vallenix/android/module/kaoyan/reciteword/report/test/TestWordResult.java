/*
 * Holds a word test report: the tested entries, each pairing a word wrapper with whether it was
 * answered right, and a canContinue flag that TestReportActivity uses to choose which buttons to
 * show. The class is Serializable, so Java serialization can write it.
 */
package com.vallenix.android.module.kaoyan.reciteword.report.test;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.kaoyan.wordbase.data.WordWrapper;

import java.io.Serializable;
import java.util.List;

public class TestWordResult extends BaseData implements Serializable {

    public List<TestWord> words;
    public boolean canContinue;

    public List<TestWord> getWords() {
        return words;
    }

    public boolean isCanContinue() {
        return canContinue;
    }

    public static class TestWord extends BaseData implements Serializable {
        public WordWrapper word;
        public boolean right;

        public WordWrapper getWord() {
            return word;
        }

        public boolean isRight() {
            return right;
        }
    }
}
