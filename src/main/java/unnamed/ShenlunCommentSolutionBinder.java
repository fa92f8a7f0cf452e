/*
 * Builds the shenlun manual-comment solution view for one answer. The view shows the answer with
 * its score and maximum score, and gets an annotation handler keyed by the answer's question id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.question.common.data.primemanual.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.render.primemanual.analysis.ui.ShenlunManualCommentSolutionView;

public class ShenlunCommentSolutionBinder extends AbstractCategory {
    public final Context context;
    public final QuestionAnalysis analysis;
    public final PrimeManualUserAnswer answer;
    public final LifecycleHelper ubbFactory;
    public final ViewGroup parentGroup;

    public ShenlunCommentSolutionBinder(CommentCategoryOwner lifecycleOwner,
                                        Context context,
                                        QuestionAnalysis analysis,
                                        PrimeManualUserAnswer answer,
                                        LifecycleHelper ubbFactory,
                                        ViewGroup parentGroup) {
        super();
        this.context = context;
        this.analysis = analysis;
        this.answer = answer;
        this.ubbFactory = ubbFactory;
        this.parentGroup = parentGroup;
    }

    @Override
    public View createView() {
        ShenlunManualCommentSolutionView solutionView = new ShenlunManualCommentSolutionView(context);
        // A missing analysis shows 0 for both score and maximum score instead of failing.
        double score = analysis != null ? analysis.getScore() : 0;
        double maxScore = analysis != null ? analysis.getDPresetScore() : 0;
        solutionView.bindAnswer(answer, score, maxScore);

        // The answer must not be null here, because its question id names the annotation. The
        // handler is created from the question id and that name, and it is attached together with
        // the parent group.
        String uniqueId = String.format("%s_reference_answer_annotation_%s", null, answer.getQuestionId());
        String annotationName = uniqueId;
        solutionView.setUbbHandler(ubbFactory.createHandler(answer.getQuestionId(), annotationName), parentGroup);
        return solutionView;
    }
}
