/*
 * Builds per-question lookup maps from an exercise report once, in the constructor, so later
 * lookups by question id are plain map reads. Which maps are filled depends on the report's
 * runtime type. Shenlun reports fill analyses and diagnoses, mix reports fill analyses only, prime
 * manual reports fill user answers, and any non-null report fills writing analyses. A null report
 * leaves every map empty, so every getter then returns null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.WritingAnalysis;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.question.common.data.primemanual.PrimeManualExerciseReport;
import com.vallenix.android.question.common.data.primemanual.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.QuestionDiagnose;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;

import java.util.HashMap;
import java.util.Map;

public class ExerciseAnalysisIndex {

    public final ExerciseReport report;
    public final Map<Long, QuestionAnalysis> analysesByQuestion = new HashMap<>();
    public final Map<Long, PrimeManualUserAnswer> primeManualAnswers = new HashMap<>();
    public final Map<Long, QuestionDiagnose> diagnosesByQuestion = new HashMap<>();
    public final Map<Long, WritingAnalysis> writingAnalyses = new HashMap<>();

    public ExerciseAnalysisIndex() {
        this(null);
    }

    public ExerciseAnalysisIndex(@Nullable ExerciseReport report) {
        this.report = report;

        // Shenlun and mix reports are tested with else-if, so analyses come from only one of them.
        // The prime manual check below is independent and can add to the same index.
        if (report instanceof ShenlunExerciseReport) {
            ShenlunExerciseReport shenlunExerciseReport = (ShenlunExerciseReport) report;
            if (StringUtils.isNotEmptyArray(shenlunExerciseReport.getAnalyses())) {
                for (QuestionAnalysis a : shenlunExerciseReport.getAnalyses()) {
                    // If two entries share a question id, the last one wins, because put
                    // overwrites.
                    analysesByQuestion.put(a.getQuestionId(), a);
                }
            }
            if (StringUtils.isNotEmptyArray(shenlunExerciseReport.getDiagnoses())) {
                for (QuestionDiagnose d : shenlunExerciseReport.getDiagnoses()) {
                    diagnosesByQuestion.put(d.getQuestionId(), d);
                }
            }
        } else if (report instanceof MixReport) {
            MixReport mixReport = (MixReport) report;
            if (StringUtils.isNotEmpty(mixReport.getQuestionAnalyses())) {
                for (QuestionAnalysis a : mixReport.getQuestionAnalyses()) {
                    analysesByQuestion.put(a.getQuestionId(), a);
                }
            }
        }

        if (report instanceof PrimeManualExerciseReport) {
            PrimeManualExerciseReport primeManualExerciseReport = (PrimeManualExerciseReport) report;
            if (StringUtils.isNotEmpty(primeManualExerciseReport.getPrimeManualUserAnswers())) {
                for (PrimeManualUserAnswer a : primeManualExerciseReport.getPrimeManualUserAnswers()) {
                    primeManualAnswers.put(a.getQuestionId(), a);
                }
            }
        }

        // This runs for any report type, after the type-specific maps are filled.
        if (report != null && StringUtils.isNotEmpty(report.getAnalysis())) {
            for (WritingAnalysis a : report.getAnalysis()) {
                writingAnalyses.put(a.questionId, a);
            }
        }
    }

    @Nullable
    public ExerciseReport getReport() {
        return report;
    }

    @Nullable
    public PrimeManualUserAnswer getPrimeManualAnswer(long questionId) {
        // Returns null both for an unknown id and when the report type supplied no answers.
        return primeManualAnswers.get(questionId);
    }

    @Nullable
    public QuestionAnalysis getQuestionAnalysis(long questionId) {
        return analysesByQuestion.get(questionId);
    }

    @Nullable
    public QuestionDiagnose getQuestionDiagnose(long questionId) {
        return diagnosesByQuestion.get(questionId);
    }

    @Nullable
    public WritingAnalysis getWritingAnalysis(long questionId) {
        return writingAnalyses.get(questionId);
    }
}
