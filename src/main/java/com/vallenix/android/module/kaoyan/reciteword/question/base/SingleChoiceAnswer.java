/*
 * Answer holding the single option id the user picked; isDone is true only for an id of zero or
 * more, so the default -1 counts as not answered.
 */
package com.vallenix.android.module.kaoyan.reciteword.question.base;

import com.vallenix.android.business.question.data.answer.Answer;

public class SingleChoiceAnswer extends Answer {
    public int optionId = -1;

    public SingleChoiceAnswer(int optionId) {
        this.type = 101;
        this.optionId = optionId;
    }

    @Override
    public boolean isDone() {
        return optionId >= 0;
    }
}
