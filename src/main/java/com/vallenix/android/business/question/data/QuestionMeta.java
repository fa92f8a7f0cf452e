package com.vallenix.android.business.question.data;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.common.data.BaseData;

/** Per-question statistics: how many answered it, how often right, and the most common wrong answer. */
public class QuestionMeta extends BaseData {
    public long id;
    public int totalCount;
    public double correctRatio;
    public Answer mostWrongAnswer;

    public long getId() {
        return id;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public double getCorrectRatio() {
        return correctRatio;
    }

    public Answer getMostWrongAnswer() {
        return mostWrongAnswer;
    }
}
