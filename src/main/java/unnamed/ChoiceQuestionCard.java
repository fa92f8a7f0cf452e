/*
 * Builds one vertical column for a choice or true-or-false question: the stem as static UBB, then
 * the option block from SimpleQuestionCard with a 15 dp top margin, then the solution video view
 * if the caller passed one. The static supports check tells callers which question types this card
 * handles.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.ubb.UbbView;

/**
 * A choice or true-or-false question in a solution: its stem, its options with the correct and
 * the user's choices (SimpleQuestionCard), then the solution video view when one is given.
 */
public class ChoiceQuestionCard extends ViewHolderItem {
    public final Context context;
    public final Question question;
    public final Answer answer;
    public final View solutionVideoView;

    public ChoiceQuestionCard(Context context, Question question, Answer answer, View solutionVideoView) {
        this.context = context;
        this.question = question;
        this.answer = answer;
        this.solutionVideoView = solutionVideoView;
    }

    public static boolean supports(int type) {
        return QuestionTypes.isChoice(type) || QuestionTypes.isTrueOrFalse(type);
    }

    /**
     * Neither argument is read; each call returns a new default factory.
     */
    public static QuestionViews.MaterialViewFactory createMaterialFactory(Question question, Answer answer) {
        return new DefaultMaterialFactory();
    }

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        UbbView stem = QuestionViews.createStaticUbbView(context);
        stem.setUbb(question.content);
        ViewUtils.addMatchWrapContent(layout, stem);
        View options = new SimpleQuestionCard(context, question, answer).getView();
        // SimpleQuestionCard may return no view. The column then holds only the stem and, if
        // given, the video, with no margin applied.
        if (options != null) {
            ViewUtils.addMatchWrapContent(layout, options);
            // The margin is set after the view is added to the layout.
            ViewUtils.setMargins(options, 0, DensityUtils.dp(15), 0, 0);
        }
        if (solutionVideoView != null) {
            ViewUtils.addMatchWrapContent(layout, solutionVideoView);
        }
        return layout;
    }
}
