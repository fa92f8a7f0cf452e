package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report;

import com.vallenix.android.common.data.BaseData;

import unnamed.StringUtils;

/**
 * The user's answer to one question of an exercise, with the seconds spent on it; the body of
 * submit_answer and the saved answer in the exercise's report.
 */
public class UserAnswer extends BaseData {

    public long exerciseId;
    public long questionId;
    public int elapsedTime;
    public Answer answer;

    public UserAnswer(long exerciseId, long questionId, int elapsedTime, Answer answer) {
        this.exerciseId = exerciseId;
        this.questionId = questionId;
        this.elapsedTime = elapsedTime;
        this.answer = answer;
    }

    /**
     * True when neither an option nor any input was given.
     */
    public boolean isEmpty() {
        return answer == null || (StringUtils.isEmpty(answer.choiceAnswer) && StringUtils.isEmpty(answer.inputAnswer));
    }
}
