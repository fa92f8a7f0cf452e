/*
 * Per-question diagnose that extends Diagnose with question details and can also wrap a second
 * Diagnose. Its advantage and issue getters check the inherited values first, then the wrapped
 * diagnose, and otherwise return a zero-length array.
 */
package com.vallenix.android.question.common.data.shenlun.report;

import unnamed.EmptyUtils;

public class QuestionDiagnose extends Diagnose{
    public long questionId;
    public int time;
    public String type;
    public int presetScore;
    public int difficulty;
    public String questionOrder;
    public double score;
    public int elapsedTime;
    public Diagnose diagnose;

    @Override
    public String[] getAdvantages() {
        // Example: inherited advantages empty and the wrapped diagnose holding one entry gives
        // that entry, and both empty gives a zero-length array. The inherited getter runs twice,
        // once to test and once to return.
        if (!EmptyUtils.isEmpty(super.getAdvantages())) {
            return super.getAdvantages();
        }
        if (diagnose != null && !EmptyUtils.isEmpty(diagnose.getAdvantages())) {
            return diagnose.getAdvantages();
        }
        return new String[0];
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    @Override
    public String[] getIssues() {
        // Same three-step fallback as getAdvantages, applied to issues.
        if (!EmptyUtils.isEmpty(super.getIssues())) {
            return super.getIssues();
        }
        if (diagnose != null && !EmptyUtils.isEmpty(diagnose.getIssues())) {
            return diagnose.getIssues();
        }
        return new String[0];
    }

    public int getPresetScore() {
        return presetScore;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getQuestionOrder() {
        return questionOrder;
    }

    public double getScore() {
        return score;
    }

    public int getTime() {
        return time;
    }

    public String getType() {
        return type;
    }
}
