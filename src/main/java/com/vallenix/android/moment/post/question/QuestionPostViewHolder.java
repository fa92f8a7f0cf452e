package com.vallenix.android.moment.post.question;

import android.text.TextUtils;
import android.view.View;

import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentPostQuestionItemBinding;

/**
 * The question that a post shares or links to, as a card inside the post: its title, its text
 * (folded when long) and who it was asked of. The card is the moment_post_question_item layout,
 * found under the container given.
 */
public class QuestionPostViewHolder {

    public final MomentPostQuestionItemBinding binding;

    public QuestionPostViewHolder(View container) {
        View root = container.getId() == R.id.root_container ? container : container.findViewById(R.id.root_container);
        binding = MomentPostQuestionItemBinding.bind(root);
    }

    public void bind(Question question) {
        if (question == null) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.questionTitle.setText(question.getTitle());
        binding.questionTitle.setVisibility(TextUtils.isEmpty(question.getTitle()) ? View.GONE : View.VISIBLE);
        binding.questionContent.setText(question.getContent());
        String replier = question.getReplierInfo() != null ? question.getReplierInfo().getDisplayName() : null;
        binding.questionText.setText(TextUtils.isEmpty(replier) ? "问答" : "向" + replier + "提问");
    }
}
