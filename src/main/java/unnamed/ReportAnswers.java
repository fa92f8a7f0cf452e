package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.report.AnswerReport;
import com.vallenix.android.business.question.data.report.ExerciseReport;

import java.util.HashMap;
import java.util.Map;

/**
 * The answers of a finished exercise as its solution screen reads them: the user's answers kept
 * with the exercise, and whether each was right as its report tells.
 */
public class ReportAnswers implements AnswerProvider {

    public final Exercise exercise;
    public final ExerciseReport report;
    public final Map<Long, AnswerReport> answerReports = new HashMap<>();

    public ReportAnswers(Exercise exercise, @Nullable ExerciseReport report) {
        this.exercise = exercise;
        this.report = report;
        if (report != null && report.getAnswers() != null) {
            for (AnswerReport answerReport : report.getAnswers()) {
                answerReports.put(answerReport.getQuestionId(), answerReport);
            }
        }
    }

    /** Reads the exercise's report; it blocks while the request runs, so call it off the main thread. */
    public static ExerciseReport fetchReport(String tiCourse, Exercise exercise) {
        return ApiUrls.getQuestionApi(tiCourse).getExerciseReport(exercise.getId()).blockingSingle();
    }

    @Nullable
    @Override
    public UserAnswer getUserAnswer(long questionId) {
        // The exercise keeps its answers by the question's place on the sheet.
        for (UserAnswer userAnswer : exercise.getUserAnswers().values()) {
            if (userAnswer != null && userAnswer.getQuestionId() == questionId) {
                return userAnswer;
            }
        }
        return null;
    }

    @Override
    public ExerciseReport getReport() {
        return report;
    }

    @Override
    public int getScore(Long questionId) {
        AnswerReport answerReport = answerReports.get(questionId);
        if (answerReport == null) {
            return 10;
        }
        if (answerReport.isCorrect()) {
            return 1;
        }
        return answerReport.isWrong() ? -1 : 10;
    }
}
