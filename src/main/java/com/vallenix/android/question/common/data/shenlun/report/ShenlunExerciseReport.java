/*
 * Adds shenlun parts to an exercise report: per-question diagnoses, analyses that may arrive under
 * either of two JSON keys, a report rule type and a double full mark.
 */
package com.vallenix.android.question.common.data.shenlun.report;

import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.google.gson.annotations.SerializedName;

public class ShenlunExerciseReport extends ExerciseReport {
    public static final int TYPE_REPORT_OLD_RULES = 1;
    public static final int TYPE_REPORT_NEW_RULES = 2;
    public QuestionDiagnose[] diagnoses;
    @SerializedName("shenLunQuestionAnalysisVO")
    public QuestionAnalysis[] shenlunAnalyses;
    @SerializedName("znpgQuestionAnalysisVO")
    public QuestionAnalysis[] znpgAnalyses;
    public int reportType = TYPE_REPORT_NEW_RULES;
    public double dFullMark;

    public QuestionAnalysis[] getAnalyses() {
        // Only a null shenlunAnalyses falls back to znpgAnalyses. An empty array is still returned
        // as is.
        return shenlunAnalyses == null ? znpgAnalyses : shenlunAnalyses;
    }

    public double getDFullMark() {
        // Zero or below counts as unset. A value of 0 falls back to the inherited getFullMark(),
        // while 7.5 is returned directly.
        return dFullMark > 0 ? dFullMark : getFullMark();
    }

    public QuestionDiagnose[] getDiagnoses() {
        return diagnoses;
    }

    public int getReportType() {
        return reportType;
    }

    public void setAnalyses(QuestionAnalysis[] analyses) {
        // Writes only the shenlun slot, which getAnalyses prefers unless null is passed.
        shenlunAnalyses = analyses;
    }
}
