/*
 * Abstract base for a user's answer to a manually graded question. It holds exercise, sheet,
 * question, user and teacher ids, the answer text, score, comments, analyses, strengths and
 * weaknesses, elapsed and creation times, and a status. The getters mirror the public fields, and
 * subclasses add image and mark data.
 */
package com.vallenix.android.question.common.data.primemanual;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public abstract class BasePrimeManualUserAnswer extends BaseData {
    public long exerciseId;
    public long sheetId;
    public long questionId;
    public int userId;
    public String answer;
    public double score;
    public String answerComments;
    public int teacherId;
    public String questionAnalysis;

    public String globalAnalysis;
    public int elapsedTime;
    public String advantage;
    public String disadvantage;
    public long createTime;
    public int status;

    /**
     * Gson reads this field from the subjectAnswerType JSON key rather than answerType.
     */
    @SerializedName("subjectAnswerType")
    public int answerType;

    public String getAdvantage() {
        return advantage;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerComments() {
        return answerComments;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDisadvantage() {
        return disadvantage;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public String getGlobalAnalysis() {
        return globalAnalysis;
    }

    public String getQuestionAnalysis() {
        return questionAnalysis;
    }

    public long getQuestionId() {
        return questionId;
    }

    public double getScore() {
        return score;
    }

    public long getSheetId() {
        return sheetId;
    }

    public int getStatus() {
        return status;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Only a status of 1 counts as reviewed; every other value, including the default 0, does not.
     */
    public boolean isReview() {
        return status == 1;
    }
}
