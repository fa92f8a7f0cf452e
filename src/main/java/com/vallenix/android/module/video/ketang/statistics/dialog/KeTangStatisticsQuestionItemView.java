/*
 * Shows the answer summary of one question: a correct or wrong icon, the question number and a
 * list of options, each with a bar and percentage. It also shows the correct answer, the user's
 * answer when it differs, and the participant count. init inflates the binding and sets up the
 * option RecyclerView with OptionAdapter, and bindQuestion then fills them from a
 * QuestionSummary2. Answers are arrays of option indices, which indexToLetter and answerLetters
 * turn into letters.
 */
package com.vallenix.android.module.video.ketang.statistics.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.KetangStatisticsQuestionItemViewBinding;
import com.vallenix.android.module.video.play.page.common.question.QuestionComponent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.OptionDividerDecoration;
import unnamed.ViewHelper;
import unnamed.StringUtils;
import unnamed.ViewInflater;

public class KeTangStatisticsQuestionItemView extends FbLinearLayout {

    public OptionAdapter adapter;
    public KetangStatisticsQuestionItemViewBinding binding;

    /**
     * One option row: its index, whether it is a correct option, and a ratio that bindOption
     * multiplies by 100 for the bar and the label.
     */
    public static class OptionStat {
        public int index;
        public boolean correct;
        public float ratio;

        public OptionStat(int index, boolean correct, float ratio) {
            this.index = index;
            this.correct = correct;
            this.ratio = ratio;
        }
    }

    public static class QuestionSummary2 {
        // 题目索引，从0开始算起
        public int questionNumber;
        public int optionCount;
        // 参与人数
        public int participantCount;
        // 正确答案。数组，A、B、C、D分别对应数字0、1、2、3
        public int[] correctAnswer;

        // 用户作答。数组，A、B、C、D分别对应数字0、1、2、3
        public int[] userAnswer;

        // 各选项的统计数据
        public List<OptionStat> optionStats;

        public QuestionSummary2(int questionNumber, int optionCount, int participantCount, int[] correctAnswer, int[] userAnswer, List<OptionStat> optionStats) {
            this.questionNumber = questionNumber;
            this.optionCount = optionCount;
            this.participantCount = participantCount;
            this.correctAnswer = correctAnswer;
            this.userAnswer = userAnswer;
            this.optionStats = optionStats;
        }
    }


    public static String indexToLetter(int index) {
        // Maps an index to a letter by its offset from 'A', so 2 gives "C".
        return "" + (char) ('A' + index);
    }

    public static String answerLetters(int[] indices) {
        String str = "";
        // Joins the letters in array order, so {0, 2} gives "AC" and an empty array gives an empty
        // string.
        for (int i = 0; i < indices.length; i++) {
            str += indexToLetter(indices[i]);
        }
        return str;
    }

    public KeTangStatisticsQuestionItemView(Context context) {
        super(context);
    }

    public KeTangStatisticsQuestionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeTangStatisticsQuestionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater,
                              AttributeSet attrs) {
        super.init(context, inflater, attrs);

        // Attaches the inflated layout to this view. bindQuestion uses binding and adapter, so
        // init must have set them before it is called.
        binding = KetangStatisticsQuestionItemViewBinding.inflate(inflater, this, true);

        binding.optionList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.optionList
                .addItemDecoration(new OptionDividerDecoration(getContext(), R.drawable.ketang_question_option_divider, true));
        adapter = new OptionAdapter();
        binding.optionList.setAdapter(adapter);
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public OptionViewHolder(ViewGroup parent) {
            super(ViewInflater.inflateView(parent, R.layout.ketang_statistics_option_item_view));
        }

        public void bind(OptionStat optionStat) {
            bindOption(optionStat.index, optionStat.correct, optionStat.ratio);
        }

        /**
         * percent arrives as a ratio and is scaled here. For example, 0.4567 becomes 45.67, the
         * bar gets 45 because the cast truncates, and the label reads "45.67%".
         */
        public final void bindOption(int index, boolean isRight, float percent) {
            ViewHelper helper = new ViewHelper(itemView);
            percent = percent * 100;
            ProgressBar bar = (ProgressBar) helper.getView(R.id.summary_option_progress);
            bar.setProgress((int) percent);
            // Correct and wrong options get different bar drawables and percentage colors, and
            // only correct ones show the summary_option_correct view.
            bar.setProgressDrawable(itemView.getResources().getDrawable(
                    isRight ? R.drawable.ketang_question_progress_bar_correct
                            : R.drawable.ketang_question_progress_bar_wrong));
            helper.setVisible(R.id.summary_option_correct, isRight);
            helper.setText(R.id.summary_option_text, QuestionComponent.getOptionLabel(index));
            // The "#.##" pattern keeps at most two decimals and drops trailing zeros, so a ratio
            // of 0.5 gives "50%".
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            String numberStr = decimalFormat.format(percent) + "%";
            helper.setText(R.id.summary_option_percent, numberStr);
            helper.setTextColor(R.id.summary_option_percent,
                    itemView.getResources().getColor(
                            isRight ? R.color.video_question_summary_option_correct
                                    : R.color.video_question_summary_option_wrong));
        }

    }

    public static class OptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {

        /**
         * Replaces the list without notifying, so callers must call notifyDataSetChanged
         * afterwards, as bindQuestion does.
         */
        public void setItems(List<OptionStat> items) {
            this.items = items;
        }

        /**
         * Starts empty so getItemCount is 0 before the first bind; a null list would make
         * getItemCount throw.
         */
        public List<OptionStat> items = new ArrayList<>();

        @Override
        public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
            OptionStat item = items.get(position);
            holder.bind(item);
        }

        @Override
        @NonNull
        public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OptionViewHolder(parent);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public boolean isSameAnswer(int[] correctAnswer, int[] userAnswer) {
        // An empty user answer, or answers of different lengths, count as wrong. correctAnswer
        // must be non-null, because its length is read here.
        if (StringUtils.isEmpty(userAnswer) || correctAnswer.length != userAnswer.length) {
            return false;
        }

        // Sorting makes order irrelevant, so {2, 0} matches {0, 2}. It sorts the caller's arrays
        // in place, so when the lengths match, the letters built from them later come out in
        // ascending order.
        Arrays.sort(correctAnswer);
        Arrays.sort(userAnswer);

        for (int i = 0; i < correctAnswer.length; ++i) {
            if (correctAnswer[i] != userAnswer[i]) {
                return false;
            }
        }

        return true;
    }

    public void bindQuestion(QuestionSummary2 questionSummary) {
        if (questionSummary == null) {
            return;
        }
        // Picks the result icon. The same check runs again below for the user answer line, and by
        // then the arrays are already sorted, so both calls agree.
        boolean isCorrect = isSameAnswer(questionSummary.correctAnswer, questionSummary.userAnswer);
        binding.resultIcon.setImageResource(isCorrect ? R.drawable.ketang_question_result_correct : R.drawable.ketang_question_result_wrong);
        // questionNumber is zero-based, so question 0 is shown as 第1题. The label is hidden when
        // there is at most one option.
        binding.questionIndex.setText(String.format(Locale.getDefault(), "第%d题", questionSummary.questionNumber+1));
        binding.questionIndex.setVisibility(questionSummary.optionCount <= 1 ? GONE : VISIBLE);
        // optionStats should be non-null, since the adapter calls size on it.
        adapter.setItems(questionSummary.optionStats);
        adapter.notifyDataSetChanged();
        SpanUtils spanUtils = SpanUtils.with(binding.correctAnswer);
        spanUtils.append("正确答案: ");
        // Letters come from the summary's index arrays, so {0, 3} shows "AD". The color and the
        // 14sp size set next apply to this letters span, not to the label before it.
        spanUtils.append(answerLetters(questionSummary.correctAnswer));
        spanUtils.setForegroundColor(Color.parseColor("#32CE36"));
        spanUtils.setFontSize(14, true);
        binding.correctAnswer.setText(spanUtils.create());
        // The user's answer line appears only when the answer is wrong or missing.
        if (isSameAnswer(questionSummary.correctAnswer, questionSummary.userAnswer)) {
            binding.myAnswer.setVisibility(GONE);
        } else {
            binding.myAnswer.setVisibility(VISIBLE);
            SpanUtils spanUtils2 = SpanUtils.with(binding.myAnswer);
            spanUtils2.append(" 我的答案: ");
            spanUtils2.append(answerLetters(questionSummary.userAnswer));
            spanUtils2.setForegroundColor(Color.parseColor("#FF5654"));
            spanUtils2.setFontSize(14, true);
            binding.myAnswer.setText(spanUtils2.create());
        }
        binding.participantCount.setText(String.format("参与人数: %s人", questionSummary.participantCount));
    }
}
