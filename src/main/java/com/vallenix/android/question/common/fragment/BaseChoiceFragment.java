/*
 * Renders a choice question into a scrolling vertical layout: the UBB stem, then an option panel
 * chosen by question type and preselected from any saved ChoiceAnswer. Each change of the choices
 * replaces the answer and stores it in the exercise controller. When an answer syncer exists, the
 * controller's user answer for this question is also handed to it. toStates turns the chosen
 * indexes into the panel's per-option states.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.question.common.view.OptionButton.QuestionState;
import com.vallenix.android.question.common.view.OptionPanel;
import com.vallenix.android.ubb.UbbView;

import unnamed.AccessoryUtils;
import unnamed.DensityUtils2;

/**
 * A choice question page: the question's text over its option panel; each change of the choice is
 * the question's answer in the exercise, handed to the exercise's answer sync.
 */
public class BaseChoiceFragment extends BaseQuestionFragment {
    /**
     * Set by onCreateQuestionView and returned as the root layout that renderQuestion fills.
     */
    public LinearLayout contentView;
    /**
     * Starts as an empty answer; renderQuestion replaces it with a saved one, and each choice
     * change replaces it again.
     */
    public ChoiceAnswer answer = new ChoiceAnswer();

    public static BaseChoiceFragment newInstance(long questionId, String sheetName) {
        BaseChoiceFragment fragment = new BaseChoiceFragment();
        fragment.setArguments(createArguments(questionId, sheetName));
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateQuestionView(inflater, container, savedInstanceState);
    }

    /** The page's view; it sets contentView, the layout that the question renders into. */
    public View onCreateQuestionView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(container.getContext());
        contentView = new LinearLayout(container.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and content height so the
        // ScrollView can scroll it.
        scrollView.addView(contentView, new ViewGroup.LayoutParams(-1, -2));
        return scrollView;
    }

    @NonNull
    @Override
    public LinearLayout getRootLayout() {
        return contentView;
    }

    @Override
    public void renderQuestion(@NonNull LinearLayout rootLayout, @NonNull Question question, Answer saved) {
        // A saved answer of another type is ignored, and the current answer is kept.
        if (saved instanceof ChoiceAnswer) {
            answer = (ChoiceAnswer) saved;
        }
        int padding = DensityUtils2.dpToPx(20f);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setPadding(padding, padding, padding, padding);
        UbbView stem = new UbbView(getContext());
        stem.setUbb(question.content);
        rootLayout.addView(stem, new LinearLayout.LayoutParams(-1, -2));
        OptionPanel optionPanel = OptionPanel.createPanel(getContext(), question.type);
        // Types without a panel show only the stem.
        if (optionPanel == null) {
            return;
        }
        String[] options = AccessoryUtils.parseAccessories(question.accessories);
        optionPanel.renderOptions(question.type, options, toStates(answer.getChoiceArr(), options.length));
        // The panel accepts choices only while editable is true.
        optionPanel.setEnabled(editable);
        optionPanel.setChoiceChangedListener(choices -> {
            answer = new ChoiceAnswer(choices);
            exerciseController.setAnswer(questionId, answer);
            // The sync posts it (at once, or on the page's submit where the screen flushes).
            if (exerciseController.getAnswerSyncer() != null) {
                // The syncer gets the controller's stored user answer for this question, not the
                // bare ChoiceAnswer.
                exerciseController.getAnswerSyncer().saveAnswer(exerciseController.getAnswerState().getUserAnswer(questionId));
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = padding;
        rootLayout.addView(optionPanel, params);
    }

    /** The options that the answer chose, as the panel's selected states. */
    public static QuestionState[] toStates(int[] choices, int optionCount) {
        // No choices yields null rather than an all-idle array, as for an unanswered question.
        if (choices == null || choices.length == 0) {
            return null;
        }
        QuestionState[] states = new QuestionState[optionCount];
        for (int i = 0; i < optionCount; i++) {
            states[i] = QuestionState.IDLE;
        }
        // Indexes outside 0 to optionCount-1 are skipped; e.g. choices {0,2} over four options
        // give SELECT, IDLE, SELECT, IDLE.
        for (int choice : choices) {
            if (choice >= 0 && choice < optionCount) {
                states[choice] = QuestionState.SELECT;
            }
        }
        return states;
    }
}
