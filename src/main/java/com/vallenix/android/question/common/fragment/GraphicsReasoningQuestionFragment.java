/*
 * Renders graphic reasoning questions by type: 74 gets a translation reasoning view, 75 a symmetry
 * line view and 76 an odd lines view, each fed from an SVG accessory and the saved answer.
 * renderQuestion first attaches the step quote panel through StepQuotePanelBuilder, so other types
 * get only that panel. Each of the three views reports answer edits through
 * questionController.updateAnswer for the question's id, and the translation view can also move on
 * to the next question. The content is a bare LinearLayout created in createContentView.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.SingleSVGAccessory;
import com.vallenix.android.business.question.data.accessory.TranslationReasoningSVGAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.business.question.data.answer.SymmetryLineAnswer;
import com.vallenix.android.question.common.view.graphics.OddLinesQuestionView;
import com.vallenix.android.question.common.view.graphics.SymmetryLineQuestionView;
import com.vallenix.android.question.common.view.graphics.TranslationReasoningQuestionView;

import unnamed.CourseInfoProvider;
import unnamed.ListUtils2;
import unnamed.StepQuotePanelBuilder;
import unnamed.ViewUtils;

public class GraphicsReasoningQuestionFragment extends BaseQuestionFragment {
    /**
     * Created in createContentView and returned by getContentLayout; null before then.
     */
    public LinearLayout contentLayout;

    public static GraphicsReasoningQuestionFragment newInstance(long questionId, String tiCourse) {
        GraphicsReasoningQuestionFragment f = new GraphicsReasoningQuestionFragment();
        f.setArguments(createArguments(questionId, tiCourse));
        return f;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentLayout = new LinearLayout(container.getContext());
        return contentLayout;
    }

    @Override
    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    @Override
    public void renderQuestion(LinearLayout container, Question question, Answer answer) {
        StepQuotePanelBuilder.attach(this, container, question, questionController);
        switch (question.type) {
            case 74:
                // For type 74 the answer is cast directly to BlankFillingAnswer; the other two
                // types check with instanceof first.
                addTranslationReasoningView(container, question, (BlankFillingAnswer) answer);
                break;
            case 75:
                addSymmetryLineView(container, question, answer);
                break;
            case 76:
                addOddLinesView(container, question, answer);
                break;
        }
    }

    public final void addTranslationReasoningView(LinearLayout container, final Question question,
                                                  BlankFillingAnswer answer) {
        TranslationReasoningQuestionView view = new TranslationReasoningQuestionView(container.getContext());
        // The view is added before the type 108 accessory lookup. Without that accessory, an empty
        // view stays in the container and no callbacks are wired.
        ViewUtils.addView(container, view);
        TranslationReasoningSVGAccessory accessory = (TranslationReasoningSVGAccessory) ListUtils2.findByType(
                question.getAccessories(), 108);
        if (accessory == null) {
            return;
        }
        // Moves to the next index, so a question at index 2 switches to 3; nothing happens when
        // getQuestionController returns null.
        view.setNextQuestionCallback(() -> {
            CourseInfoProvider controller = getQuestionController();
            if (controller != null) {
                controller.switchToQuestion(questionController.getQuestionIndex(question.id) + 1);
            }
        });
        view.setData(accessory, answer);
        view.setOnAnswerChangeCallback(answer1 -> questionController.updateAnswer(question.id, answer1));
    }

    public final void addSymmetryLineView(LinearLayout container, final Question question, Answer answer) {
        SymmetryLineQuestionView view = new SymmetryLineQuestionView(container.getContext());
        ViewUtils.addView(container, view);
        // Passes the SVG of the type 109 accessory. An answer that is not a SymmetryLineAnswer
        // becomes null, so the view starts without one.
        SingleSVGAccessory accessory = (SingleSVGAccessory) ListUtils2.findByType(question.getAccessories(),
                109);
        if (accessory == null) {
            return;
        }
        SymmetryLineAnswer symmetryLineAnswer = null;
        if (answer instanceof SymmetryLineAnswer) {
            symmetryLineAnswer = (SymmetryLineAnswer) answer;
        }
        view.setData(accessory.getSvg(), symmetryLineAnswer);
        view.setOnAnswerChangeCallback(answer1 -> questionController.updateAnswer(question.id, answer1));
    }

    public final void addOddLinesView(LinearLayout container, final Question question, Answer answer) {
        OddLinesQuestionView view = new OddLinesQuestionView(container.getContext());
        ViewUtils.addView(container, view);
        // Uses the same type 109 accessory as the symmetry view. Answers that are not ChoiceAnswer
        // become null, and the third argument to setData is always null.
        SingleSVGAccessory accessory = (SingleSVGAccessory) ListUtils2.findByType(question.getAccessories(),
                109);
        if (accessory == null) {
            return;
        }
        ChoiceAnswer answer1 = null;
        if (answer instanceof ChoiceAnswer) {
            answer1 = (ChoiceAnswer) answer;
        }
        view.setData(accessory.getSvg(), answer1, null);
        view.setOnAnswerChangeCallback(answer2 -> questionController.updateAnswer(question.id, answer2));
    }

    /**
     * Visibility requests are ignored, and nothing is kept for later.
     */
    @Override
    public void setInputBarVisible(boolean visible) {

    }
}
