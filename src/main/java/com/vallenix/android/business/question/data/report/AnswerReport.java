package com.vallenix.android.business.question.data.report;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.common.data.BaseData;

/** One question's line of a report: the question, the time spent and the judged status. */
public class AnswerReport extends BaseData {
    public long questionId;
    public int time;
    /** One of Answer.STATUS_*. */
    public int status = Answer.STATUS_NO_ANSWER;

    public long getQuestionId() {
        return questionId;
    }

    public int getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCorrect() {
        return status == Answer.STATUS_CORRECT;
    }

    /** Wrong or only partly right. */
    public boolean isWrong() {
        return status == Answer.STATUS_WRONG || status == Answer.STATUS_PARTIAL;
    }
}
