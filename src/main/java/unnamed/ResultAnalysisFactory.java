/*
 * Factory that builds an AnalysisData from eight injected providers: solution, user answer,
 * question analysis, prime-manual answer, writing analysis, view, note editor and activity. The
 * constructor and create() only store the providers. get() resolves each one and constructs a new
 * AnalysisData. newInstance() is the direct path for callers that already hold the values.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.WritingAnalysis;
import com.vallenix.android.question.common.data.primemanual.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;

public final class ResultAnalysisFactory implements Provider<AnalysisData> {
    public final DependencyProvider<FragmentActivity> activity;
    public final DependencyProvider<QuestionAnalysis> analysis;
    public final DependencyProvider<NoteEditor> helper;
    public final DependencyProvider<PrimeManualUserAnswer> primeAnswer;
    public final DependencyProvider<Solution> solution;
    public final DependencyProvider<UserAnswer> userAnswer;
    public final DependencyProvider<View> view;
    public final DependencyProvider<WritingAnalysis> writingAnalysis;

    /**
     * The providers are only stored here; none is called until get().
     */
    public ResultAnalysisFactory(DependencyProvider<Solution> solution, DependencyProvider<UserAnswer> userAnswer, DependencyProvider<QuestionAnalysis> analysis, DependencyProvider<PrimeManualUserAnswer> primeAnswer, DependencyProvider<WritingAnalysis> writingAnalysis, DependencyProvider<View> view, DependencyProvider<NoteEditor> helper, DependencyProvider<FragmentActivity> activity) {
        this.solution = solution;
        this.userAnswer = userAnswer;
        this.analysis = analysis;
        this.primeAnswer = primeAnswer;
        this.writingAnalysis = writingAnalysis;
        this.view = view;
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public AnalysisData get() {
        // Each call resolves all eight providers in argument order and returns a fresh
        // AnalysisData. Nothing is cached, and a provider that throws stops construction.
        return newInstance(this.solution.get(), this.userAnswer.get(), this.analysis.get(), this.primeAnswer.get(), this.writingAnalysis.get(), this.view.get(), this.helper.get(), this.activity.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static ResultAnalysisFactory create(DependencyProvider<Solution> solution, DependencyProvider<UserAnswer> userAnswer, DependencyProvider<QuestionAnalysis> analysis, DependencyProvider<PrimeManualUserAnswer> primeAnswer, DependencyProvider<WritingAnalysis> writingAnalysis, DependencyProvider<View> view, DependencyProvider<NoteEditor> helper, DependencyProvider<FragmentActivity> activity) {
        return new ResultAnalysisFactory(solution, userAnswer, analysis, primeAnswer, writingAnalysis, view, helper, activity);
    }

    /**
     * Builds an AnalysisData straight from values, without providers; get() also routes through
     * here.
     */
    public static AnalysisData newInstance(Solution solution, UserAnswer userAnswer, QuestionAnalysis analysis, PrimeManualUserAnswer primeAnswer, WritingAnalysis writingAnalysis, View view, NoteEditor helper, FragmentActivity activity) {
        return new AnalysisData(solution, userAnswer, analysis, primeAnswer, writingAnalysis, view, helper, activity);
    }
}
