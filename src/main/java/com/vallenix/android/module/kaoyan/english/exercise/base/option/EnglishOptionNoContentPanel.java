/*
 * Lays out single-choice options as letter-only buttons in centered rows of seven. renderOptions
 * first lets the parent record the option count, then rebuilds the rows with selectable buttons
 * wired to the parent's item listeners. renderSolution rebuilds the same grid with each button's
 * answer state. getItemView maps an option index back to its button through the row and column of
 * that grid.
 */
package com.vallenix.android.module.kaoyan.english.exercise.base.option;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.OptionType;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.question.common.view.OptionButton;
import com.vallenix.android.question.common.view.OptionPanel;

import unnamed.ViewUtils;
import unnamed.StringUtils;
import unnamed.DensityUtils2;

/**
 * 只显示选项字母、不显示选项内容的面板，每行 7 个
 */
public class EnglishOptionNoContentPanel extends EnglishSingleOptionPanel {

    public EnglishOptionNoContentPanel(Context context) {
        super(context);
    }

    @Override
    public void renderOptions(int optionType, String[] options, OptionButton.QuestionState[] questionStates) {
        // The parent call records optionCount, which EnglishSingleOptionPanel.setEnabled later
        // walks through getItemView.
        super.renderOptions(optionType, options, questionStates);
        if (StringUtils.isArrayEmpty(options)) {
            return;
        }
        // The optionType argument is not used here; every button is created as SINGLE.
        OptionType type = OptionType.SINGLE;
        int count = options.length;
        removeAllViews();
        int index = 0;
        while (index < count) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Rows after the first get a
            // 20 dp gap above them.
            addView(layout, -1, -2);
            if (index > 0) {
                ViewUtils.setTopMargin(layout, DensityUtils2.dp2px(20.0F));
            }
            for (int k = 0; k < 7; k++) {
                OptionButton optionButton = OptionButton.create(getContext(), type);
                int size = getResources().getDimensionPixelSize(R.dimen.kyyy_single_option_btn_width);
                layout.addView(optionButton, size, size);
                if (k != 0) {
                    ViewUtils.setLeftMargin(optionButton, DensityUtils2.dp2px(12.0F));
                }
                // Placeholders are INVISIBLE, not GONE, so they keep their width and the short
                // last row lines up with the full rows above it.
                if (index >= count) {
                    optionButton.setVisibility(View.INVISIBLE);
                } else {
                    // Adding 65 turns the index into a capital letter: 0 is A and 2 is C. Only the
                    // option at selectedIndex is shown as selected.
                    optionButton.bindQuestion(String.valueOf((char) (index + 65)), index == selectedIndex ?
                            OptionButton.QuestionState.SELECT : OptionButton.QuestionState.IDLE);
                    bindItemListeners(optionButton, index);
                    index++;
                }
            }
        }
    }

    @Override
    public void renderSolution(int optionType, String[] options, ChoiceAnswer choiceAnswer, ChoiceAnswer rightChoiceAnswer) {
        // Unlike renderOptions, this clears the panel first and does not call the parent. Its
        // buttons get no click listeners, so the solution grid is for display.
        removeAllViews();
        if (StringUtils.isArrayEmpty(options)) {
            return;
        }
        OptionType type;
        int count;
        int index;
        type = OptionType.SINGLE;
        count = options.length;
        index = 0;
        while (index < count) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            addView(layout, -1, -2);
            if (index > 0) {
                ViewUtils.setTopMargin(layout, DensityUtils2.dp2px(20.0F));
            }
            for (int k = 0; k < 7; k++) {
                OptionButton optionButton = OptionButton.create(getContext(), type);
                // Solution buttons take their size from the shared single_option_btn_width
                // dimension, not the module's kyyy dimension used in renderOptions.
                int size = getResources().getDimensionPixelSize(com.vallenix.android.question.common.R.dimen.single_option_btn_width);
                layout.addView(optionButton, size, size);
                if (k != 0) {
                    ViewUtils.setLeftMargin(optionButton, DensityUtils2.dp2px(12.0F));
                }
                if (index >= count) {
                    optionButton.setVisibility(View.INVISIBLE);
                } else {
                    optionButton.bindSolution(String.valueOf((char) (index + 65)), OptionPanel.getSolutionState(index, choiceAnswer, rightChoiceAnswer));
                    index++;
                }
            }
        }
    }

    @Override
    public View getItemView(int index) {
        // Each row holds seven buttons, and index / 7 is integer division. Index 9 is therefore
        // row 1, column 9 % 7 = 2, which is the button labeled J.
        int rowIndex = (int) Math.floor(index / 7);
        ViewGroup rowView = (ViewGroup) getChildAt(rowIndex);
        return rowView.getChildAt(index % 7);
    }
}
