/*
 * Lists each character of one question description together with its chosen ratio.
 */
package com.vallenix.android.module.video.ketang.statistics;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class WordRatio extends BaseData {

    public List<CharRatio> wordChosenRatio;
    public String questionDesc;

    public static class CharRatio extends BaseData {
        public String character;
        public float chosenRatio;
    }
}
