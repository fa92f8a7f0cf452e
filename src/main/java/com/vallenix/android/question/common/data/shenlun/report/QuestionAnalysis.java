/*
 * Holds per-question report data: id, order and type, the preset score as both int and double, the
 * earned score and elapsed time, plus nested score, input and exercise analyses and a diagnose.
 * Gson's SerializedName maps the nested objects to JSON keys that differ from the field names.
 * Every other member is a plain getter.
 */
package com.vallenix.android.question.common.data.shenlun.report;

import com.vallenix.android.business.question.data.ExerciseAnalysis;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class QuestionAnalysis extends BaseData {
    public static final int ESSAY_ANALYSIS = 22;
    public static final int ESSAY_STRATEGY = 23;
    public static final int ESSAY_OFFICIAL = 24;
    public static final int ESSAY_WRITING = 25;
    public static final int ESSAY_SUMMARIZE = 21;

    public long questionId;
    public int time;
    public String type;
    public int presetScore;
    /**
     * Kept beside the int presetScore. getDPresetScore returns it as is, with no fallback to
     * presetScore when it is zero.
     */
    public double dPresetScore;
    public int difficulty;
    public String questionOrder;
    public int questionType;
    /**
     * Gson reads this from the scoreAnalysisVO key. Renaming the Java field is harmless, but
     * changing the annotation string stops existing responses from filling it.
     */
    @SerializedName("scoreAnalysisVO")
    public ScoreAnalysis scoreAnalysis;
    @SerializedName("inputAnalysisVO")
    public InputAnalysis inputAnalysis;
    @SerializedName("exerciseAccessoryVO")
    public ExerciseAnalysis exerciseAnalysis;
    public double score;
    public int elapsedTime;
    public Diagnose diagnose;

    public double getDPresetScore() {
        return dPresetScore;
    }

    public Diagnose getDiagnose() {
        return diagnose;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public InputAnalysis getInputAnalysis() {
        return inputAnalysis;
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

    public int getQuestionType() {
        return questionType;
    }

    public double getScore() {
        return score;
    }

    public ScoreAnalysis getScoreAnalysis() {
        return scoreAnalysis;
    }

    public int getTime() {
        return time;
    }

    public String getType() {
        return type;
    }
}
