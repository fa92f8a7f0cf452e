/*
 * Exercise report that extends ExerciseReport with two QuestionAnalysis lists, each bound by Gson
 * to its own JSON key. Readers go through getQuestionAnalyses, which returns whichever list has
 * content.
 */
package com.vallenix.android.question.common.data;

import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;

public class MixReport extends ExerciseReport {
    @SerializedName("znpgQuestionAnalysisVO")
    public List<QuestionAnalysis> questionAnalyses;
    @SerializedName("shenLunQuestionAnalysisVO")
    public List<QuestionAnalysis> questionAnalysesMkds;

    /**
     * Prefers the first list, then falls back to the second, and returns a new empty list when
     * both are empty, so the result is never null. For example, an empty first list and a
     * three-item second list returns the second.
     */
    public List<QuestionAnalysis> getQuestionAnalyses() {
        if (CollectionUtils.isNotEmpty(questionAnalyses)) {
            return questionAnalyses;
        }
        if (CollectionUtils.isNotEmpty(questionAnalysesMkds)) {
            return questionAnalysesMkds;
        }
        return new ArrayList<QuestionAnalysis>();
    }

    /**
     * Sets only the first list, which getQuestionAnalyses checks before the second.
     */
    public void setQuestionAnalyses(List<QuestionAnalysis> questionAnalyses) {
        this.questionAnalyses = questionAnalyses;
    }

}
