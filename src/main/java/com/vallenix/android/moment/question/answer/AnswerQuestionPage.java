/*
 * Shows one question on the answer screen. The constructor inflates the generated binding into
 * this frame. bind then fills in the asker's name, the title and the content, and hooks the same
 * reject listener to both the decline text and its icon.
 */
package com.vallenix.android.moment.question.answer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.moment.databinding.MomentQuestionAnswerQuestionPageBinding;

/**
 * The answer screen's question page: who asked, the question's title and text, and the link that
 * declines it.
 */
public class AnswerQuestionPage extends FrameLayout {

    public final MomentQuestionAnswerQuestionPageBinding binding;

    public AnswerQuestionPage(Context context) {
        this(context, null);
    }

    public AnswerQuestionPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout to this FrameLayout, so the binding's root is
        // already a child and needs no addView.
        binding = MomentQuestionAnswerQuestionPageBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(Question question, View.OnClickListener onReject) {
        // A question with no asker shows an empty name instead of failing.
        binding.userNameView.setText(question.getQuestionUser() != null ? question.getQuestionUser().getDisplayName() : "");
        binding.questionTitleView.setText(question.getTitle());
        binding.questionContentTextView.setText(question.getContent());
        // Both views share one listener, so a tap on the text or the icon does the same thing.
        binding.rejectQuestionText.setOnClickListener(onReject);
        binding.rejectQuestionIcon.setOnClickListener(onReject);
    }
}
