/*
 * Callback for a Teacher request that passes the stored renderer, user answer and analysis to
 * PrimeManualImageAnswerRenderer.showAnswer in both outcomes, with the loaded teacher on success
 * and null on failure.
 */
package com.vallenix.android.exercise.sujective.templateitems;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.question.common.data.primemanual.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import unnamed.PrimeManualImageAnswerRenderer;

public class PrimeManualImageAnswerItem$1 extends BaseApiObserver<Teacher> {
    public final PrimeManualImageAnswerRenderer owner;
    public final PrimeManualUserAnswer userAnswer;
    public final QuestionAnalysis analysis;

    public PrimeManualImageAnswerItem$1(final PrimeManualImageAnswerRenderer owner, final PrimeManualUserAnswer primeManualUserAnswer, final QuestionAnalysis analysis) {
        this.owner = owner;
        this.userAnswer = primeManualUserAnswer;
        this.analysis = analysis;
    }

    @Override
    public void onSuccess(@NonNull final Teacher data) {
        // Hands over the loaded teacher together with the answer and analysis captured in the
        // constructor.
        PrimeManualImageAnswerRenderer.showAnswer(this.owner, this.userAnswer, data, this.analysis);
    }

    // The answer is still shown when the teacher cannot be loaded
    @Override
    public void onFailed(final int n, final Throwable t) {
        PrimeManualImageAnswerRenderer.showAnswer(this.owner, this.userAnswer, null, this.analysis);
    }
}
