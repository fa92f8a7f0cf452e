/*
 * Forms one option row. Each bind recreates the option button for the given type in the button
 * slot, paints it with the answering or solution state, and sets the option text as UBB content.
 * updateState only repaints the current button, so a bind must come first. When there is no
 * button, because the type is null or unsupported, state updates are ignored.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.view.LayoutInflater;

import android.widget.FrameLayout;

import com.vallenix.android.business.question.data.OptionType;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.databinding.QuestionOptionItemViewBinding;
import com.vallenix.android.question.common.view.OptionButton.QuestionState;
import com.vallenix.android.question.common.view.OptionButton.SolutionState;

/**
 * One row of an option panel: the option's button (its label, painted by state) and its text.
 */
public class OptionItemView extends FrameLayout implements OptionPanel.StateView {

    public final QuestionOptionItemViewBinding binding;
    public OptionButton optionButton;

    public OptionItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.question_option_item_view, this, true);
        // The layout was inflated with this view as its parent, so the binding is taken from this
        // view.
        binding = QuestionOptionItemViewBinding.bind(this);
    }

    /** While answering: the button shows the state (idle, selected, excluded). */
    public void bindQuestionState(OptionType optionType, String label, String content, QuestionState questionState) {
        showButton(optionType);
        if (optionButton != null) {
            optionButton.bindQuestion(label, questionState);
        }
        binding.cetQuestionOptionContent.setUbb(content);
    }

    /** In the solution: the button shows right, wrong or a right option left unselected. */
    public void bindSolutionState(OptionType optionType, String label, String content, SolutionState solutionState) {
        showButton(optionType);
        if (optionButton != null) {
            optionButton.bindSolution(label, solutionState);
        }
        binding.cetQuestionOptionContent.setUbb(content);
    }

    @Override
    public void updateState(QuestionState questionState) {
        if (optionButton != null) {
            optionButton.updateState(questionState);
        }
    }

    public final void showButton(OptionType optionType) {
        // The old button is discarded on every bind, so the option type may change between binds;
        // an unsupported type leaves the slot empty.
        binding.cetQuestionOption.removeAllViews();
        optionButton = OptionButton.create(getContext(), optionType);
        if (optionButton != null) {
            binding.cetQuestionOption.addView(optionButton);
        }
    }
}
