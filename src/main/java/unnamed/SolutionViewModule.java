/*
 * Indexes a report's per-question data by question id so that a solution view can look up its own
 * entries. The maps are filled in the constructor and read afterwards, and a lookup gives null for
 * a question with no entry.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.WritingAnalysis;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.question.common.data.primemanual.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;

import java.util.HashMap;
import java.util.Map;

/**
 * What a question's solution view shows of the exercise's report: the question's analysis, its
 * writing analysis and its hand-marked answer, by question id.
 */
public class SolutionViewModule {
    public final Map<Long, QuestionAnalysis> analyses = new HashMap<>();
    public final Map<Long, WritingAnalysis> writingAnalyses = new HashMap<>();
    public final Map<Long, PrimeManualUserAnswer> primeManualAnswers = new HashMap<>();

    public SolutionViewModule() {
    }

    /**
     * A null report leaves all the maps empty. Question analyses come only from a MixReport, and
     * writing analyses come from any report whose list is not null. A repeated question id keeps
     * the later entry.
     */
    public SolutionViewModule(@Nullable ExerciseReport report) {
        if (report instanceof MixReport) {
            for (QuestionAnalysis analysis : ((MixReport) report).getQuestionAnalyses()) {
                analyses.put(analysis.questionId, analysis);
            }
        }
        if (report != null && report.getAnalysis() != null) {
            for (WritingAnalysis analysis : report.getAnalysis()) {
                writingAnalyses.put(analysis.questionId, analysis);
            }
        }
    }

    /**
     * This is a plain map lookup, and null means the report had no analysis for that id.
     */
    public QuestionAnalysis provideAnalysis(long questionId) {
        return analyses.get(questionId);
    }

    public WritingAnalysis provideWritingAnalysis(long questionId) {
        return writingAnalyses.get(questionId);
    }

    public PrimeManualUserAnswer providePrimeManualAnswer(long questionId) {
        return primeManualAnswers.get(questionId);
    }
}
