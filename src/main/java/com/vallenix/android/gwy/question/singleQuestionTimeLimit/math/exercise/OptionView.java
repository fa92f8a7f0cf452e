package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.databinding.ExerciseMathOptionItemBinding;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Answer;

import java.util.List;

import unnamed.StringUtils2;

/**
 * The options of a choice question of the timed math exercise, one row each. Before an answer a
 * tap on a row picks its option; the solution marks the correct option and a wrong choice.
 */
public class OptionView extends LinearLayout {

    public interface OnOptionClickListener {
        void onOptionClick(String option);
    }

    public OptionView(Context context) {
        this(context, null);
    }

    public OptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void bindOptions(List<String> options, OnOptionClickListener listener) {
        removeAllViews();
        for (String option : options) {
            ExerciseMathOptionItemBinding item = ExerciseMathOptionItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
            item.optionValue.setText(option);
            item.container.setOnClickListener(v -> listener.onOptionClick(option));
        }
    }

    /**
     * answer is null when the question was not answered.
     */
    public void bindSolution(List<String> options, Answer answer, Answer correctAnswer) {
        removeAllViews();
        for (String option : options) {
            ExerciseMathOptionItemBinding item = ExerciseMathOptionItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
            item.optionValue.setText(option);
            if (StringUtils2.contentEquals(option, correctAnswer.choiceAnswer)) {
                item.container.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.option_solution_bg_correct));
            } else if (answer != null && StringUtils2.contentEquals(option, answer.choiceAnswer)) {
                item.container.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.option_solution_bg_incorrect));
            }
        }
    }
}
