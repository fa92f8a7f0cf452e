/*
 * Challenge-mode answer result: BaseWordQuestion plus an audio URL and an image URL tied to the
 * continuous-right count, kept Serializable so it can travel in the fragment argument Bundle.
 */
package com.vallenix.android.module.kaoyan.reciteword.question.challenge;

import com.vallenix.android.module.kaoyan.reciteword.question.base.BaseWordQuestion;

import java.io.Serializable;

public class ChallengeQuestion extends BaseWordQuestion implements Serializable {

    public String continuousRightCntAudioUrl;
    public String continuousRightCntImageUrl;

    public String getContinuousRightCntAudioUrl() {
        return continuousRightCntAudioUrl;
    }

    public String getContinuousRightCntImageUrl() {
        return continuousRightCntImageUrl;
    }
}
