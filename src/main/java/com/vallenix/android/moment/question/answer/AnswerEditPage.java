/*
 * A page that inflates its own layout and hands out the answer typed into it. The layout is
 * attached to this view when it is built. getText returns the raw text, untrimmed and possibly
 * empty.
 */
package com.vallenix.android.moment.question.answer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.vallenix.android.moment.databinding.MomentQuestionAnswerEditPageBinding;

/**
 * The answer screen's editing page: the answer's text.
 */
public class AnswerEditPage extends FrameLayout {

    public final MomentQuestionAnswerEditPageBinding binding;

    public AnswerEditPage(Context context) {
        this(context, null);
    }

    public AnswerEditPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MomentQuestionAnswerEditPageBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public String getText() {
        return binding.answerTextView.getText().toString();
    }
}
