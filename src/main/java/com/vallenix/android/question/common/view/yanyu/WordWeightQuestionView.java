/*
 * Renders a two-word comparison. bind fills the left and right buttons from options 0 and 1 and
 * colours them from the key and the user's choice, while buildCorrectAnswerText turns the key into
 * display text. isChosen guards both null answers and answers with an empty choice array.
 */
package com.vallenix.android.question.common.view.yanyu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.business.question.data.accessory.OptionAccessory;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.databinding.QuestionWordWeightQuestionBinding;
import com.vallenix.android.ui.RoundCornerButton;

/**
 * 言语题：词语轻重。Options 0 and 1 stand on the left and right pan; the choice is the heavier word.
 */
public class WordWeightQuestionView extends FbLinearLayout {
    public QuestionWordWeightQuestionBinding binding;

    public WordWeightQuestionView(Context context) {
        super(context);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        setOrientation(VERTICAL);
        binding = QuestionWordWeightQuestionBinding.inflate(inflater, this, true);
    }

    /**
     * The keyed word is drawn as correct; a word the user chose that the key does not hold, as
     * wrong.
     */
    public void bind(OptionAccessory optionAccessory, ChoiceAnswer userAnswer, ChoiceAnswer correctAnswer) {
        // Only two buttons exist, so options beyond index 1 never show; getOptions must hold at
        // least two entries.
        RoundCornerButton[] words = {binding.leftWord, binding.rightWord};
        for (int i = 0; i < words.length; i++) {
            words[i].setText(optionAccessory.getOptions()[i]);
            boolean correct = isChosen(correctAnswer, i);
            // Keyed word gets the correct colour whether or not it was chosen; chosen but not
            // keyed gets the incorrect colour; neither keeps its inflated look. With key 1 and
            // user 0, left is wrong and right is correct.
            if (correct || isChosen(userAnswer, i)) {
                words[i].setFillColor(getResources().getColor(correct ? R.color.option_solution_bg_correct : R.color.option_solution_bg_incorrect));
                words[i].setTextColor(getResources().getColor(R.color.fb_white));
            }
        }
    }

    public static boolean isChosen(ChoiceAnswer answer, int index) {
        // An empty choice array counts as no choice before isSelected is asked.
        return answer != null && answer.getChoiceArr().length > 0 && answer.isSelected(index);
    }

    /**
     * The keyed option texts, joined with "、"; null without a key or options.
     */
    public static CharSequence buildCorrectAnswerText(OptionAccessory optionAccessory, ChoiceAnswer correctAnswer) {
        if (optionAccessory == null || optionAccessory.getOptions() == null || correctAnswer == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (int choice : correctAnswer.getChoiceArr()) {
            // Out-of-range indexes are skipped, so a key of {0, 5} with two options yields only
            // option 0's text; an empty key yields an empty string, not null.
            if (choice >= 0 && choice < optionAccessory.getOptions().length) {
                // The separator goes before every kept entry but the first.
                if (text.length() > 0) {
                    text.append("、");
                }
                text.append(optionAccessory.getOptions()[choice]);
            }
        }
        return text.toString();
    }
}
