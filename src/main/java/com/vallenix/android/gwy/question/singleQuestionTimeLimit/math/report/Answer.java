package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report;

import com.vallenix.android.common.data.BaseData;

import unnamed.StringUtils;

/**
 * One answer of the timed math exercise: the chosen option of a choice question, or the typed
 * inputs of an input question joined with commas in box order.
 */
public class Answer extends BaseData {

    public String choiceAnswer;
    public String inputAnswer;

    /**
     * The typed inputs one a box: "3,x+1" gives "3" and "x+1"; no input gives none.
     */
    public String[] getInput() {
        return StringUtils.isEmpty(inputAnswer) ? new String[0] : inputAnswer.split(",", -1);
    }
}
