/*
 * Draws one choice option as an option button in a container beside its text in a UbbView.
 * addOptionButton creates a fresh button for the type, puts it in the container and sets the text.
 * It then waits for the text to be laid out before placing and showing the button. bindQuestion
 * and bindSolution add the label and state on top of that. updateState and setEnabled later keep
 * the button and the text in step with the option state.
 */
package com.vallenix.android.module.kaoyan.english.exercise.base.option;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vallenix.android.business.question.data.OptionType;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.view.OptionButton;
import com.vallenix.android.question.common.view.OptionPanel;
import com.vallenix.android.ubb.UbbView;

import unnamed.DensityUtils2;

/**
 * 考研英语选择题选项
 */
public class EnglishOptionItemView extends FbLinearLayout implements OptionPanel.StateView {

    public ViewGroup optionContainer;

    public UbbView contentView;

    public OptionButton optionButton;

    public EnglishOptionItemView(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // inflate with a root and no attachToRoot argument attaches the layout to this view, so
        // the findViewById calls below can find both children.
        inflater.inflate(com.vallenix.android.module.kaoyan.english.exercise.R.layout.kyyy_question_option_item_view, this);
        optionContainer = findViewById(com.vallenix.android.module.kaoyan.english.exercise.R.id.cet_question_option);
        contentView = findViewById(com.vallenix.android.module.kaoyan.english.exercise.R.id.cet_question_option_content);
    }

    /**
     * Each call replaces any earlier button, because the container is cleared first. If
     * OptionButton.create returns null, the method returns before the content text is set.
     */
    public final void addOptionButton(OptionType optionType, String ubbContent) {
        this.optionButton = OptionButton.create(getContext(), optionType);
        if (this.optionButton == null) {
            return;
        }
        // The button stays hidden until the posted task below decides its position, so it never
        // appears in the wrong spot.
        optionButton.setVisibility(GONE);
        optionContainer.removeAllViews();
        // -1 is MATCH_PARENT for both width and height.
        optionContainer.addView(optionButton, -1, -1);
        contentView.setUbb(ubbContent);
        contentView.setSelectable(false);
        // 内容不足三行时选项按钮垂直居中，否则靠上
        contentView.post(() -> {
            if (optionContainer == null || contentView == null) {
                return;
            }
            // This runs after the text has been laid out, so getLineCount is meaningful here. With
            // two lines the button is centered; with four lines it is pinned to the top with a 10
            // dp margin. The cast requires the container's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) optionContainer.getLayoutParams();
            if (contentView.getLineCount() < 3) {
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            } else {
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.topMargin = DensityUtils2.dp2px(10.0F);
            }
            optionContainer.setLayoutParams(layoutParams);
            optionButton.setVisibility(VISIBLE);
        });
    }

    public void bindQuestion(OptionType optionType, String label, String ubbContent, OptionButton.QuestionState questionState) {
        addOptionButton(optionType, ubbContent);
        // The text color follows the state through getStateColor; for example, SELECT uses
        // option_content_selected.
        this.contentView.setTextColor(getStateColor(questionState));
        optionButton.bindQuestion(label, questionState);
    }

    public void bindSolution(OptionType optionType, String label, String ubbContent, OptionButton.SolutionState solutionState) {
        addOptionButton(optionType, ubbContent);
        if (optionButton != null) {
            optionButton.bindSolution(label, solutionState);
        }
    }

    public OptionButton getOptionButton() {
        return optionButton;
    }

    public UbbView getContentView() {
        return contentView;
    }

    /**
     * EXCLUDE and SELECT get their own colors. IDLE and any other state fall back to the plain
     * option_content color.
     */
    public final int getStateColor(OptionButton.QuestionState questionState) {
        int colorId;
        switch (questionState) {
            case EXCLUDE:
                colorId = com.vallenix.android.question.common.R.color.option_content_exclude;
                break;
            case SELECT:
                colorId = com.vallenix.android.question.common.R.color.option_content_selected;
                break;
            case IDLE:
            default:
                colorId = com.vallenix.android.question.common.R.color.option_content;
        }
        return getResources().getColor(colorId);
    }

    @Override
    public void updateState(OptionButton.QuestionState state) {
        optionButton.updateState(state);
        this.contentView.setTextColor(getStateColor(state));
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The enabled state is passed to both the button and the text.
        super.setEnabled(enabled);
        optionButton.setEnabled(enabled);
        contentView.setEnabled(enabled);
    }

}
