/*
 * Report for a manually graded exercise that extends ShenlunExerciseReport. It adds per-question
 * user answers, read from the manualRuleQuestionReviews key, and a coach status. getAnswerCount
 * replaces the inherited count.
 */
package com.vallenix.android.question.common.data.primemanual;

import com.vallenix.android.business.question.data.report.AnswerReport;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.QuestionTypeChecker;

public class PrimeManualExerciseReport extends ShenlunExerciseReport {
    @SerializedName("manualRuleQuestionReviews")
    public List<PrimeManualUserAnswer> primeManualUserAnswers;
    public int coachStatus;

    /**
     * Returns 0 when there are no user answers, even if answer reports exist. Otherwise it counts
     * answer reports whose status isn't unanswered, for example three reports with one unanswered
     * give 2. Only when there are no answer reports does it count the user answers that isAnswered
     * accepts.
     */
    @Override
    public int getAnswerCount() {
        if (CollectionUtils.isEmpty(primeManualUserAnswers)) {
            return 0;
        }
        int answerCount = 0;
        if (CollectionUtils.isNotEmpty(getAnswers())) {
            for (AnswerReport answerReport : getAnswers()) {
                if (!QuestionTypeChecker.isUnanswered(answerReport.getStatus())) {
                    answerCount++;
                }
            }
        } else {
            for (PrimeManualUserAnswer primeManualUserAnswer : primeManualUserAnswers) {
                if (primeManualUserAnswer.isAnswered()) {
                    answerCount++;
                }
            }
        }
        return answerCount;
    }

    public List<PrimeManualUserAnswer> getPrimeManualUserAnswers() {
        return primeManualUserAnswers;
    }

    /**
     * Only a coachStatus of 1 means the exercise has been reviewed.
     */
    public boolean isReviewed() {
        return coachStatus == 1;
    }
}
