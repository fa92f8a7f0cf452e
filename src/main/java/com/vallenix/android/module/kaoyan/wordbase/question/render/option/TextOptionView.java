/*
 * Draws one text answer row made of a lettered round button and the option text. bindOption fills
 * it in neutral colours, and highlightSelected later recolours the letter to show the result.
 */
package com.vallenix.android.module.kaoyan.wordbase.question.render.option;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.kaoyan.wordbase.R;
import com.vallenix.android.ui.RoundCornerButton;

public class TextOptionView extends FbLinearLayout {
    public RoundCornerButton letterButton;
    public TextView contentView;

    public TextOptionView(Context context) {
        super(context);
    }

    /**
     * Inflates the row layout into this view and caches the letter button and the content text for
     * the bind methods.
     */
    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflater.inflate(R.layout.kaoyan_wordbase_question_text_option_view, this);
        letterButton = findViewById(R.id.cet_question_option);
        contentView = findViewById(R.id.cet_question_option_content);
    }

    /**
     * The letter comes from the index, 65 being 'A', so index 0 shows "A" and index 3 shows "D".
     * Both the letter and the content text are set to black.
     */
    public void bindOption(final int index, final String content, final boolean showSolution) {
        final String letter = (char) (65 + index) + "";
        contentView.setTextColor(getResources().getColor(R.color.fb_black));
        contentView.setText(content);
        int firstTextColor = getResources().getColor(R.color.fb_black);
        letterButton.setTextColor(firstTextColor);
        letterButton.setText(letter);
    }

    public void highlightSelected(int index, int solutionIndex) {
        // The letter turns white on green for the correct row and on red for a wrong pick.
        int firstTextColor = getResources().getColor(R.color.white_default);
        letterButton.setTextColor(firstTextColor);
        letterButton.setFillColor(getResources().getColor(index == solutionIndex
                ? R.color.kaoyan_wordbase_option_correct : R.color.kaoyan_wordbase_option_wrong));
    }
}
