/*
 * Shows the presenter's current question as option buttons and answer dialogs, and sends the
 * user's choice back. The presenter drives it through the QuestionCallback methods, which set the
 * shared state: question, selection, answered and the open dialog. Every change ends in
 * renderOptions, which rebuilds all option views from that state. The submit button hands the
 * presenter a copy of the selection, and only once setPresenter has been called, a question is set
 * and something is selected. onReset clears the state, hides the container and dismisses any
 * dialog.
 */
package com.vallenix.android.module.video.play.page.common.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.databinding.VideoQuestionAnswerDialogBinding;
import com.vallenix.android.module.video.databinding.VideoQuestionOptionsViewBinding;
import com.vallenix.android.module.video.databinding.VideoQuestionSummaryDialogBinding;
import com.vallenix.android.module.video.databinding.VideoQuestionSummaryItemBinding;
import com.vallenix.android.truman.common.data.Question;
import com.vallenix.android.truman.common.data.QuestionSummary;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.OrientationAware;
import unnamed.QuestionCallback;

/**
 * The in-class question panel of a room: one button per option (A, B, C, ...) and a submit button.
 * The presenter tells it which question to show and how it was answered, and it hands the user's
 * choice back to the presenter.
 */
public class QuestionComponent implements QuestionCallback, OrientationAware {

    public final FbActivity activity;
    public final ViewGroup container;
    /**
     * Inflated straight into the container, which stays hidden until the first question arrives.
     */
    public final VideoQuestionOptionsViewBinding binding;
    public QuestionPresenter presenter;
    /**
     * Null before the first question and after onReset. renderOptions reads optionNum from it.
     */
    public Question question;
    /**
     * Option indexes in the order they were tapped.
     */
    public final List<Integer> selection = new ArrayList<>();
    /** True once the user's answer is in: the options no longer take taps. */
    public boolean answered;
    /** The answer or summary dialog on screen, if any. */
    public BaseDialog dialog;

    public QuestionComponent(FbActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        binding = VideoQuestionOptionsViewBinding.inflate(activity.getLayoutInflater(), container, true);
        binding.submit.setOnClickListener(v -> {
            if (presenter != null && question != null && !selection.isEmpty()) {
                // A copy is sent, so later taps do not change the list the presenter holds.
                presenter.submitAnswer(question, new ArrayList<>(selection));
            }
        });
        container.setVisibility(View.GONE);
    }

    public void setPresenter(QuestionPresenter presenter) {
        this.presenter = presenter;
    }

    /** The letter of an option: 0 gives "A", 1 gives "B". */
    public static String getOptionLabel(int index) {
        // Character arithmetic on 'A': for example, 2 gives "C" and 25 gives "Z".
        return String.valueOf((char) ('A' + index));
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Option views are rebuilt only while a question is shown.
        if (question != null) {
            renderOptions();
        }
    }

    @Override
    public void onSelectionChanged(Question question, List<Integer> selection) {
        this.question = question;
        this.selection.clear();
        if (selection != null) {
            this.selection.addAll(selection);
        }
        // A non-empty selection from the presenter means the answer is already in. A new question
        // comes with an empty list, so it stays open; an answer of [1] shows B selected and locks
        // every option.
        answered = !this.selection.isEmpty();
        binding.submit.setText(answered ? "已提交" : "提交");
        container.setVisibility(View.VISIBLE);
        renderOptions();
    }

    /**
     * The answer is wiped and the options take taps again; submit gets its first label back.
     */
    @Override
    public void onClearAnswer() {
        selection.clear();
        answered = false;
        binding.submit.setText("提交");
        renderOptions();
    }

    @Override
    public void onShowAnalysis(Question question) {
        // When nothing was submitted, unsent taps are dropped, so the result reads as not
        // answered.
        if (!answered) {
            selection.clear();
        }
        this.question = question;
        answered = true;
        renderOptions();
        VideoQuestionAnswerDialogBinding answer = VideoQuestionAnswerDialogBinding.inflate(activity.getLayoutInflater());
        answer.answerTitle.setText("正确答案 " + getOptionLabels(question.correctOptions));
        if (selection.isEmpty()) {
            answer.answerResult.setText("未作答");
        } else {
            // The verdict comes from question.isCorrectAnswer, given the selection as an int
            // array.
            answer.answerResult.setText(question.isCorrectAnswer(toArray(selection)) ? "回答正确" : "回答错误");
        }
        showDialog(answer.getRoot());
    }

    /** The summary lists each option with how many of those who answered picked it, the right ones marked. */
    @Override
    public void onShowSummary(Question question, QuestionSummary.AnswerSummary answerSummary, List<Integer> selection) {
        // The presenter's selection is used only for the "my answer" text; this.selection, and so
        // the option highlighting, stays as it was.
        this.question = question;
        answered = true;
        renderOptions();
        // With no summary, the options are locked and no dialog opens.
        if (answerSummary == null) {
            return;
        }
        VideoQuestionSummaryDialogBinding summary = VideoQuestionSummaryDialogBinding.inflate(activity.getLayoutInflater());
        summary.summaryTitle.setText("答题统计");
        summary.summaryCount.setText(answerSummary.getAttendStudents() + "人作答");
        // For example, correct options {0, 2} and a selection of [1] give "AC" as the right answer
        // and "B" as the user's.
        summary.summaryAnswer.setText("正确答案 " + getOptionLabels(question.correctOptions)
                + "  我的答案 " + (selection == null || selection.isEmpty() ? "未作答" : getOptionLabels(toArray(selection))));
        summary.summaryOptions.setLayoutManager(new LinearLayoutManager(activity));
        summary.summaryOptions.setAdapter(new SummaryAdapter(question, answerSummary));
        showDialog(summary.getRoot());
    }

    @Override
    public void onReset() {
        question = null;
        selection.clear();
        answered = false;
        binding.optionsContainer.removeAllViews();
        container.setVisibility(View.GONE);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public final void showDialog(View content) {
        // One dialog at a time: the earlier one is dismissed before the new one is shown.
        if (dialog != null) {
            dialog.dismiss();
        }
        // The content view is set in onCreate, once the dialog is being created.
        dialog = new BaseDialog(activity, activity.getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(content);
            }
        };
        dialog.show();
    }

    public static String getOptionLabels(int[] options) {
        StringBuilder labels = new StringBuilder();
        // Null options give an empty string.
        if (options != null) {
            for (int option : options) {
                labels.append(getOptionLabel(option));
            }
        }
        return labels.toString();
    }

    public static int[] toArray(List<Integer> options) {
        // The order of the list is kept.
        int[] array = new int[options.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = options.get(i);
        }
        return array;
    }

    public final void renderOptions() {
        // Rebuilt from scratch on each call: one TextView per index from 0 to optionNum - 1,
        // selected when its index is in the selection and enabled only until answered.
        binding.optionsContainer.removeAllViews();
        for (int i = 0; i < question.optionNum; i++) {
            final int option = i;
            TextView optionView = new TextView(activity);
            optionView.setText(getOptionLabel(i));
            optionView.setSelected(selection.contains(i));
            optionView.setEnabled(!answered);
            optionView.setOnClickListener(v -> onOptionClick(option));
            binding.optionsContainer.addView(optionView);
        }
        binding.submit.setEnabled(!answered);
    }

    /** A single-choice question keeps one option; a multiple-choice one toggles the tapped option. */
    public final void onOptionClick(int option) {
        if (answered) {
            return;
        }
        // Single choice: [0] and a tap on 2 gives [2]. Multiple choice: [0] and a tap on 2 gives
        // [0, 2], and a tap on 0 then gives [2].
        if (question.isSingleOption()) {
            selection.clear();
            selection.add(option);
        } else if (selection.contains(option)) {
            // Integer.valueOf makes remove work by value; remove(int) would remove by position.
            selection.remove(Integer.valueOf(option));
        } else {
            selection.add(option);
        }
        renderOptions();
    }

    public static class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.Holder> {
        public final Question question;
        public final QuestionSummary.AnswerSummary summary;

        public SummaryAdapter(Question question, QuestionSummary.AnswerSummary summary) {
            this.question = question;
            this.summary = summary;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(VideoQuestionSummaryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /** For example 3 of 12 who answered picking B shows "B" at 25%. */
        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // picked takes the count of the last stat whose option equals this row's index, or 0
            // when there is none.
            int picked = 0;
            if (summary.getOptionStats() != null) {
                for (QuestionSummary.OptionStat stat : summary.getOptionStats()) {
                    if (stat.getOption() == position) {
                        picked = stat.getNum();
                    }
                }
            }
            // Integer division truncates, so 1 of 3 shows 33%. With no one answering, the
            // percentage is 0 and the division is skipped.
            int percent = summary.getAttendStudents() > 0 ? picked * 100 / summary.getAttendStudents() : 0;
            holder.binding.summaryOptionText.setText(getOptionLabel(position));
            holder.binding.summaryOptionPercent.setText(percent + "%");
            holder.binding.summaryOptionProgress.setProgress(percent);
            // INVISIBLE keeps the mark's space, so the rows stay aligned.
            holder.binding.summaryOptionCorrect.setVisibility(question.correctOptions != null
                    && question.isCorrectOption(position) ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            // One row per option.
            return question.optionNum;
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public final VideoQuestionSummaryItemBinding binding;

            public Holder(VideoQuestionSummaryItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
