/*
 * Carries the server's result for an answered word question together with the next question to
 * show: whether the answer was right, the correct option id, the answered word's card and progress
 * counters. It is Serializable so a whole instance can be placed in a fragment's argument Bundle.
 */
package com.vallenix.android.module.kaoyan.reciteword.question.base;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.kaoyan.wordbase.data.WordQuestion;
import com.vallenix.android.module.kaoyan.wordbase.data.WordWrapper;

import java.io.Serializable;

public class BaseWordQuestion extends BaseData implements Serializable {
    public boolean right;
    public int currentStage;
    public int continuousRightCnt;
    /**
     * Read only for wrong answers, where its word is shown in the detail view.
     */
    public WordWrapper wordCardVO;
    /**
     * A null value ends the challenge and opens its result page.
     */
    public WordQuestion nextQuestion;
    /**
     * The title shows this index over the index plus surplusQuestionCnt.
     */
    public int nextQuestionIndex;
    public int surplusQuestionCnt;
    public int rightOptionId;
    public String copyWritting;

    public boolean noValidQuestion;

    public boolean isRight() {
        return right;
    }

    public int getCurrentStage() {
        return currentStage;
    }

    public int getContinuousRightCnt() {
        return continuousRightCnt;
    }

    public WordWrapper getWordCardVO() {
        return wordCardVO;
    }

    public WordQuestion getNextQuestion() {
        return nextQuestion;
    }

    public int getNextQuestionIndex() {
        return nextQuestionIndex;
    }

    public int getSurplusQuestionCnt() {
        return surplusQuestionCnt;
    }

    public int getRightOptionId() {
        return rightOptionId;
    }

    public String getCopyWritting() {
        return copyWritting;
    }

    public boolean isNoValidQuestion() {
        return noValidQuestion;
    }

}
