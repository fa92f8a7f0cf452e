/*
 * Builds a vertical list of answer choices and later marks the result. Each subclass turns the
 * strings given to setData into one child row apiece, lettered from the row index. A tap stores
 * the row in selectedIndex, calls choiceListener with the view and index, and reports the click to
 * the Sensors Data SDK. showSolution then restyles only the tapped row and the correct row, so
 * setData must run first. TextOptionPanel uses TextOptionView rows and WordOptionPanel uses styled
 * WordOptionView rows.
 */
package com.vallenix.android.module.kaoyan.wordbase.question.render.option;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.module.kaoyan.wordbase.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DimenUtils;

public abstract class OptionPanel extends LinearLayout {
    /**
     * Index of the last tapped row; it starts at 0, and setData does not reset it.
     */
    public int selectedIndex;

    public OptionPanel(Context context) {
        this(context, null);
    }

    public OptionPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    public abstract void showSolution(int answerIndex);

    public abstract void setData(final String[] options);

    public interface OnChoiceListener {
        void onChoice(final View view, final int index);
    }

    /**
     * May be null; the row click handlers check it before calling.
     */
    public OnChoiceListener choiceListener;

    public void setOnChoiceListener(final OnChoiceListener choiceListener) {
        this.choiceListener = choiceListener;
    }

    public static class TextOptionPanel extends OptionPanel {

        public TextOptionPanel(Context context) {
            super(context);
        }

        public TextOptionPanel(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public TextOptionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void showSolution(int answerIndex) {
            // Every child is cast to TextOptionView, which holds because setData adds only those.
            // If the selected row is also the answer, it is highlighted once, in the correct
            // colour. For example, selectedIndex 1 and answerIndex 2 give a wrong style on row 1,
            // a correct style on row 2, and no change elsewhere.
            for (int i = 0; i < getChildCount(); i++) {
                final TextOptionView view = (TextOptionView) getChildAt(i);
                if (i == selectedIndex || i == answerIndex) {
                    view.highlightSelected(i, answerIndex);
                }
            }
        }

        @Override
        public void setData(String[] options) {
            removeAllViews();
            for (int i = 0; i < options.length; i++) {
                final TextOptionView optionView = new TextOptionView(getContext());
                addView(optionView, new LinearLayout.LayoutParams(-1, -2));
                optionView.bindOption(i, options[i], false);

                // A final copy of i lets each click handler keep its own row index.
                final int finalI = i;
                optionView.setOnClickListener(view -> {
                    selectedIndex = finalI;
                    if (choiceListener != null) {
                        choiceListener.onChoice(view, finalI);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }

        }
    }

    public static class WordOptionPanel extends OptionPanel {

        public WordOptionPanel(Context context) {
            super(context);
        }

        public WordOptionPanel(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public WordOptionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void showSolution(int answerIndex) {
            for (int i = 0; i < getChildCount(); i++) {
                final WordOptionView view = (WordOptionView) getChildAt(i);
                // Only the tapped row and the correct row change; the flag tells WordOptionView
                // which of the two styles to apply.
                if (i == selectedIndex || i == answerIndex) {
                    view.setSolution(i == answerIndex);
                }
            }
        }

        @Override
        public void setData(String[] options) {
            removeAllViews();
            // The 65dp left padding starts the text to the right of the 35dp point where
            // WordOptionView draws its letter prefix. The top padding is reused at the bottom.
            final int paddingLeft = DimenUtils.dpToPx(65);
            final int paddingRight = DimenUtils.dpToPx(56);
            final int paddingTop = DimenUtils.dpToPx(25);
            for (int i = 0; i < options.length; i++) {
                final WordOptionView optionView = new WordOptionView(getContext());
                addView(optionView, new LinearLayout.LayoutParams(-1, -2));
                optionView.setTextColor(getResources().getColor(R.color.fb_black));
                optionView.setTextSize(16);
                optionView.setLineSpacing(DimenUtils.dpToPx(3), 1);
                optionView.setPadding(paddingLeft, paddingTop, paddingRight, paddingTop);
                optionView.setGravity(Gravity.START | Gravity.TOP);
                optionView.setPrefixedText(i, options[i]);

                final int finalI = i;
                optionView.setOnClickListener(view -> {
                    selectedIndex = finalI;
                    if (choiceListener != null) {
                        choiceListener.onChoice(view, finalI);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        }
    }
}
