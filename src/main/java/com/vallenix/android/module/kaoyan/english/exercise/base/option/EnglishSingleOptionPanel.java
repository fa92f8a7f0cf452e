/*
 * Base for single-choice panels that remember how many options they last rendered, so setEnabled
 * can reach each option view through the subclass's getItemView. Both render methods set
 * optionCount to the array length, or to 0 for an empty array. renderSolution does only that and
 * draws nothing.
 */
package com.vallenix.android.module.kaoyan.english.exercise.base.option;

import android.content.Context;
import android.view.View;

import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.question.common.view.OptionButton;
import com.vallenix.android.question.common.view.OptionPanel;

import unnamed.StringUtils;

public abstract class EnglishSingleOptionPanel extends OptionPanel.SingleOptionPanel {
    public int optionCount;

    public EnglishSingleOptionPanel(Context context) {
        super(context);
    }
    @Override
    public void renderOptions(int optionType, String[] options, OptionButton.QuestionState[] questionStates) {
        super.renderOptions(optionType, options, questionStates);
        this.optionCount = StringUtils.isArrayEmpty(options) ? 0 : options.length;
    }

    @Override
    public void renderSolution(int optionType, String[] options, ChoiceAnswer choiceAnswer, ChoiceAnswer rightChoiceAnswer) {
        this.optionCount = StringUtils.isArrayEmpty(options) ? 0 : options.length;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the first optionCount item views are touched, and super.setEnabled is not called,
        // so the panel's own enabled flag stays as it was. With optionCount 0 nothing happens.
        for (int i = 0; i < optionCount; i++) {
            View optionView = getItemView(i);
            optionView.setEnabled(enabled);
        }
    }
}
