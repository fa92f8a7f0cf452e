/*
 * Fills one search result card with question and solution content, a numbered title and a copy
 * button, and wires its clicks. A detail click from either mask or the seeDetail button calls
 * onDetailClick, logs a click id and tracks a card click. A copy click copies the text, logs a
 * different id and tracks a card click. Both kinds of click also hit the result's log URL when it
 * has one. Feedback only hands the result to onItemClick.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.base.data.SearchQuestion;
import com.vallenix.android.module.souti.solution.databinding.SoutiSolutionQuestionBriefItemBinding;
import com.vallenix.android.module.souti.solution.util.SolutionUtils;
import com.vallenix.android.network.form.BaseForm;

import java.util.Locale;

public class SearchQuestionBriefViewHolder extends RecyclerView.ViewHolder {
    public final SoutiSolutionQuestionBriefItemBinding binding;
    public final String questionQueryId;
    public final Callback<SearchQuestion> onDetailClick;
    public final Callback<SearchQuestion> onItemClick;

    public SearchQuestionBriefViewHolder(@NonNull SoutiSolutionQuestionBriefItemBinding binding, String questionQueryId, Callback<SearchQuestion> onDetailClick, Callback<SearchQuestion> onItemClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.questionQueryId = questionQueryId;
        this.onDetailClick = onDetailClick;
        this.onItemClick = onItemClick;
    }

    public static SoutiSolutionQuestionBriefItemBinding inflateView(@NonNull ViewGroup parent) {
        return SoutiSolutionQuestionBriefItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    public void bind(SearchQuestion data, int position) {
        // Maps true to VISIBLE and false to GONE.
        AnswerLookup<Boolean, Integer> ternary = visible -> visible ? View.VISIBLE : View.GONE;
        // 题目 & 答案超出部分处理
        binding.getRoot().post(() -> {
            // Heights are read in a posted task, after this bind returns, and a height of 0 keeps
            // the masks hidden. The question mask appears when the content is taller than its
            // container. The solution mask compares against the container minus 24 dp, so content
            // of 180 dp in a 200 dp container shows it.
            boolean questionContentTooLong = binding.questionContent.getHeight() > 0 && binding.questionContent.getHeight() > binding.questionPart.getHeight();
            binding.questionContentMask.setVisibility(ternary.apply(questionContentTooLong));
            binding.questionContentMaskArrow.setVisibility(ternary.apply(questionContentTooLong));
            boolean solutionContentTooLong = binding.solutionContent.getHeight() > 0 && binding.solutionContent.getHeight() > binding.solutionPart.getHeight() - DensityUtils2.dpToPx(24);
            binding.solutionContentMask.setVisibility(ternary.apply(solutionContentTooLong));
            binding.solutionContentMaskArrow.setVisibility(ternary.apply(solutionContentTooLong));
        });
        binding.questionContent.setUbb(SolutionUtils.getQuestionUbb(data));
        binding.solutionContent.setUbb(SolutionUtils.getSolutionUbb(data));
        // The label is 1-based, so position 0 reads 结果1.
        binding.questionTitle.setText(formatResultLabel(position));
        // The copy button is shown only when the result has non-empty copy text.
        binding.copySolution.setVisibility(ternary.apply(StringUtils.isNotEmpty(data.getCopyText())));
        binding.copySolution.setOnClickListener(v -> {
            SolutionUtils.copyToClipboard(v.getContext(), data.getCopyText());
            reportCopyClick(data, position);
        });
        binding.questionContentMask.setOnClickListener(v -> {
            reportDetailClick(data, position);
        });
        binding.solutionContentMask.setOnClickListener(v -> {
            reportDetailClick(data, position);
        });
        binding.seeDetail.setOnClickListener(v -> {
            reportDetailClick(data, position);
        });
        // Feedback clicks skip all logging and tracking.
        binding.questionFeedback.setOnClickListener(v -> {
            onItemClick.accept(data);
        });
    }

    public String formatResultLabel(int position) {
        return String.format(Locale.getDefault(), "结果%d", position + 1);
    }

    public void reportDetailClick(SearchQuestion question, int position) {
        // Only detail clicks reach onDetailClick, and copy clicks never do.
        if (StringUtils.isNotNull(onDetailClick)) {
            onDetailClick.accept(question);
        }
        ClickLogger.logClick(10014012L);
        reportCardClick(question, position, "查看详情");
        if (StringUtils.isNotEmpty(question.getLogUrl())) {
            // The request is an empty anonymous subclass given no form and called with null, so
            // nothing here handles its result.
            new BaseFormApi<BaseForm, Void>(question.getLogUrl(), null) {
            }.call(null);
        }
    }

    public void reportCardClick(SearchQuestion question, int position, String btn) {
        EventTracker tracker = EventTracker.getInstance();
        tracker.putString("question_query_id", questionQueryId);
        // card_number is the 0-based position, unlike the 1-based title.
        tracker.putNumber("card_number", position);
        tracker.putNumber("question_id", question.getId());
        tracker.putString("button_name", btn);
        tracker.track("st_onlinecourse_card_click");
    }

    public void reportCopyClick(SearchQuestion question, int position) {
        ClickLogger.logClick(10014011L);
        reportCardClick(question, position, "复制答案");
        if (StringUtils.isNotEmpty(question.getLogUrl())) {
            new BaseFormApi<BaseForm, Void>(question.getLogUrl(), null) {
            }.call(null);
        }
    }
}
