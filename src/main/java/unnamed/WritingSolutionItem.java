package unnamed;

import android.view.View;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.WritingAnalysis;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.module.kaoyan.english.exercise.solution.render.EnglishWritingAnswerView;
import com.vallenix.android.question.common.data.Solution;

/**
 * A writing question's answer in a solution, drawn by EnglishWritingAnswerView: what the user wrote
 * (or that nothing was written) and, when the writing was scored (the solution's extra data is its
 * WritingAnalysis), its score, comment and numbered suggestions.
 */
public class WritingSolutionItem extends ViewHolderItem {
    public final BaseActivity activity;
    public final Solution solution;
    public final Answer userAnswer;
    public final Object extraData;

    public WritingSolutionItem(BaseActivity activity, Solution solution, Answer userAnswer, Object extraData) {
        this.activity = activity;
        this.solution = solution;
        this.userAnswer = userAnswer;
        this.extraData = extraData;
    }

    @Override
    public View createView() {
        EnglishWritingAnswerView view = new EnglishWritingAnswerView(activity);
        view.render(solution,
                userAnswer instanceof WritingAnswer ? (WritingAnswer) userAnswer : null,
                extraData instanceof WritingAnalysis ? (WritingAnalysis) extraData : null);
        return view;
    }
}
