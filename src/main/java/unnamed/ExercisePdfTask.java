/*
 * Starts a PDF download for an exercise when cancel() is called, and reports through isCancelled()
 * whether the download applies to this exercise. cancel() sends guests to login, stops with a
 * toast while a manual report is still unreviewed, then picks a file name and one of three PDF
 * kinds. The name, PDF prefix, optional report source and hosting activity are fixed at
 * construction.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.question.common.data.primemanual.PrimeManualExerciseReport;
import com.vallenix.android.question.common.pdf.PdfInfo;

public class ExercisePdfTask implements Cancelable {
    public final BaseActivity activity;
    public final Exercise exercise;
    public final String pdfPrefix;
    @Nullable
    public final AnswerProvider reportProvider;

    public ExercisePdfTask(String str, Exercise exercise, @Nullable AnswerProvider answerRepository, BaseActivity baseActivity) {
        this.pdfPrefix = str;
        this.exercise = exercise;
        this.reportProvider = answerRepository;
        this.activity = baseActivity;
    }

    @Override
    public void cancel() {
        String str;
        if (AccountManager.getInstance().isGuest()) {
            LoginHelper.toLogin(this.activity, false);
            return;
        }
        Exercise exercise = this.exercise;
        if (exercise == null) {
            return;
        }
        AnswerProvider answerRepository = this.reportProvider;
        // The review gate applies only when the provider exists, has a report, and that report is
        // a PrimeManualExerciseReport that is not reviewed.
        if (answerRepository != null && answerRepository.getReport() != null) {
            ExerciseReport report = this.reportProvider.getReport();
            if (report instanceof PrimeManualExerciseReport && !((PrimeManualExerciseReport) report).isReviewed()) {
                ToastUtils.showShort("当前暂无批改");
                return;
            }
        }
        if (exercise.getSheet() != null) {
            str = this.exercise.getSheet().getName();
        } else {
            str = null;
        }
        // The sheet name is preferred, and the exercise id is the fallback. For example, with no
        // sheet and id 42 the name becomes "42" and paperId is 0.
        if (StringUtils2.isEmpty(str)) {
            str = String.valueOf(this.exercise.getId());
        }
        int paperId = this.exercise.getSheet() != null ? this.exercise.getSheet().getPaperId() : 0;
        // A submitted exercise always gets the solution PDF, whatever its paperId.
        if (this.exercise.isSubmitted()) {
            PdfDownloadHelper.download(this.activity, PdfInfo.ExerciseQuestionPdfInfo.ofExerciseSolution(this.pdfPrefix, this.exercise.getId(), str));
            return;
        }
        // An unsubmitted exercise uses the paper PDF only when its sheet gives a positive paper
        // id. Otherwise it falls back to the exercise-question PDF.
        if (paperId > 0) {
            PdfDownloadHelper.download(this.activity, PdfInfo.PaperQuestionPdfInfo.ofPaperQuestion(this.pdfPrefix, paperId, str));
        } else {
            PdfDownloadHelper.download(this.activity, PdfInfo.ExerciseQuestionPdfInfo.ofExerciseQuestion(this.pdfPrefix, this.exercise.getId(), str));
        }
    }

    @Override
    public boolean isCancelled() {
        // The download is offered where the course has the sheet type's PDF, as the exercise screens'
        // download buttons are.
        return exercise.getSheet() != null && SubjectUtils.isSupportedSubjectType(pdfPrefix, exercise.getSheet().getType());
    }
}
