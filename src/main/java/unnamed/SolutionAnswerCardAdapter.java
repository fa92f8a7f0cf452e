package unnamed;

import android.graphics.Color;
import android.view.View;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.databinding.QuestionAnswerCardItemViewBinding;

/**
 * The answer card of an exercise's solutions: a cell is green when its question was answered
 * right, red when answered wrong, grey when not answered, and carries a flag when it is marked.
 */
public class SolutionAnswerCardAdapter extends AnswerCardAdapter {
    public final AnswerLookup<Long, Boolean> markedLookup;

    public SolutionAnswerCardAdapter(Data data, OnItemClickListener clickListener,
                                     AnswerLookup<Long, Boolean> markedLookup) {
        super(data, clickListener);
        this.markedLookup = markedLookup;
    }

    @Override
    public void bindQuestion(QuestionAnswerCardItemViewBinding binding, AnswerCardItem.QuestionItem item) {
        // status 4: not done (AnswerJudgeUtils.buildCardItem)
        if (item.status == 4) {
            binding.answerCardItemOption.setSecondaryStyle(R.color.fb_gray);
            binding.answerCardItemOption.setTextColor(binding.getRoot().getResources().getColor(R.color.text_content));
        } else {
            binding.answerCardItemOption.setPrimaryStyle(item.correct ? R.color.option_solution_bg_correct : R.color.option_solution_bg_incorrect);
            binding.answerCardItemOption.setTextColor(Color.WHITE);
        }
        binding.answerCardItemUnsure.setVisibility(QuestionAnswerCardAdapter.is(markedLookup, item.questionId) ? View.VISIBLE : View.GONE);
    }
}
