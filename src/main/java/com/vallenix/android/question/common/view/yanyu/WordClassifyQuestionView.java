package com.vallenix.android.question.common.view.yanyu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.databinding.QuestionWordClassifyQuestionBinding;
import com.vallenix.android.ui.RoundCornerButton;

import java.util.List;

/**
 * 言语题：词语分类。The solution shows every word; blank i of an answer is the class of word i.
 */
public class WordClassifyQuestionView extends FbLinearLayout {
    public QuestionWordClassifyQuestionBinding binding;

    public WordClassifyQuestionView(Context context) {
        super(context);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        setOrientation(VERTICAL);
        binding = QuestionWordClassifyQuestionBinding.inflate(inflater, this, true);
    }

    /**
     * A word whose class in the key matches the user's is drawn as correct, any other keyed word as
     * wrong; without a key the words stay plain.
     */
    public void bind(List<String> options, BlankFillingAnswer userAnswer, BlankFillingAnswer correctAnswer) {
        binding.words.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            RoundCornerButton wordView = new RoundCornerButton(getContext());
            wordView.setText(options.get(i));
            String correct = blankAt(correctAnswer, i);
            if (correct != null) {
                boolean right = correct.equals(blankAt(userAnswer, i));
                wordView.setFillColor(getResources().getColor(right ? R.color.option_solution_bg_correct : R.color.option_solution_bg_incorrect));
                wordView.setTextColor(getResources().getColor(R.color.fb_white));
            }
            binding.words.addView(wordView);
        }
    }

    public static String blankAt(BlankFillingAnswer answer, int index) {
        if (answer == null || answer.getBlanks() == null || answer.getBlanks().length <= index) {
            return null;
        }
        return answer.getBlanks()[index];
    }
}
