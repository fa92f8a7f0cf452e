/*
 * Single-choice panel in which every option shows a letter button next to its text, one
 * EnglishOptionItemView per option, stacked vertically. renderOptions builds every option with its
 * current state and hooks it to the parent's item listeners. renderSolution builds only the
 * options it keeps, each with its answer state. getOptionType turns the numeric question type into
 * the button type that both methods pass on.
 */
package com.vallenix.android.module.kaoyan.english.exercise.base.option;

import android.content.Context;
import android.view.View;

import com.vallenix.android.business.question.data.OptionType;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.question.common.view.OptionButton;
import com.vallenix.android.question.common.view.OptionPanel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.QuestionTypeUtils;
import unnamed.ViewUtils;
import unnamed.StringUtils;
import unnamed.EnglishExerciseHelper;

/**
 * 显示带选项内容的选项面板
 */
public class EnglishSingleOptionNormalPanel extends OptionPanel.SingleOptionPanel {

    /**
     * Read only in renderSolution, where EnglishExerciseHelper.isMustAnswerOption decides whether
     * options are filtered.
     */
    public Question question;

    public EnglishSingleOptionNormalPanel(Context context, Question question) {
        super(context);
        this.question = question;
    }

    @Override
    public void renderOptions(int optionType, String[] options, OptionButton.QuestionState[] questionStates) {
        // The panel is cleared before the empty check. An empty option array therefore leaves it
        // blank, and the parent renderOptions is not called.
        removeAllViews();
        if (StringUtils.isArrayEmpty(options)) {
            return;
        }
        super.renderOptions(optionType, options, questionStates);
        for (int i = 0; i < options.length; i++) {
            EnglishOptionItemView optionView = new EnglishOptionItemView(getContext());
            // Labels run A, B, C by option position. Each option's state comes from questionStates
            // through OptionPanel.getQuestionState.
            optionView.bindQuestion(getOptionType(optionType), "" + (char) (65 + i), options[i], OptionPanel.getQuestionState(questionStates, i));
            addView(optionView, -1, -2);
            if (i != 0) {
                // The first option sits flush; each later one gets the
                // kyyy_exercise_option_padding gap above it.
                ViewUtils.setTopMargin(optionView, getResources().getDimensionPixelSize(R.dimen.kyyy_exercise_option_padding));
            }
            bindItemListeners(optionView, i);
            // Taps on the text are forwarded to performClick on the item view, so they reach the
            // listener that bindItemListeners set. The SensorsData call records the tap.
            optionView.getContentView().setOnClickListener(v -> {
                optionView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public void renderSolution(int optionType, String[] options, ChoiceAnswer choiceAnswer, ChoiceAnswer rightChoiceAnswer) {
        removeAllViews();
        if (StringUtils.isArrayEmpty(options)) {
            return;
        }
        // Computed once for the whole question, because it depends only on the question and not on
        // the option being drawn.
        boolean mustAnswerOpt = EnglishExerciseHelper.isMustAnswerOption(question);
        for (int i = 0; i < options.length; i++) {
            OptionButton.SolutionState solutionState = OptionPanel.getSolutionState(i, choiceAnswer, rightChoiceAnswer);
            if (mustAnswerOpt &&
                    (solutionState != OptionButton.SolutionState.SOLUTION_STATE_CORRECT &&
                            solutionState != OptionButton.SolutionState.SOLUTION_STATE_INCORRECT)) {
                continue;
            }
            EnglishOptionItemView optionItemView = new EnglishOptionItemView(getContext());
            optionItemView.bindSolution(getOptionType(optionType), "" + (char) (65 + i), options[i], solutionState);
            addView(optionItemView, -1, -2);
            // With options skipped, child positions no longer match option indexes.
            if (getChildCount() > 1) {
                ViewUtils.setTopMargin(optionItemView, getResources().getDimensionPixelSize(R.dimen.kyyy_exercise_option_padding));
            }
        }
    }

    @Override
    public View getItemView(int index) {
        // After renderOptions, child position equals option position, because one view is added
        // per option.
        return getChildAt(index);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Each option item view follows the panel, and its own setEnabled passes the state on to
        // its button and text.
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * Maps the numeric type through QuestionTypeUtils. Any type that is not single choice, multi
     * choice or true/false falls back to SINGLE.
     */
    public static OptionType getOptionType(int optionType) {
        if (QuestionTypeUtils.isSingleChoice(optionType)) {
            return OptionType.SINGLE;
        } else if (QuestionTypeUtils.isMultiChoice(optionType)) {
            return OptionType.MULTI;
        } else if (QuestionTypeUtils.isTrueOrFalse(optionType)) {
            return OptionType.TRUE_OR_FALSE;
        } else {
            return OptionType.SINGLE;
        }
    }
}
