/*
 * Builds the answer card. judge maps each answer status to one of four cell kinds, legend counts
 * the answers by kind into one summary line, and createView puts that line above a five-column
 * grid. AnswerCardAdapter flattens chapters and answers into rows, with a chapter-name row before
 * each chapter's questions, and AnswerCardSpanSizeLookup sets each row's span. A question cell is
 * coloured by judge, and a click passes its zero-based index to the data's listener, which
 * buildClickListener can turn into a route to the solution page.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Chapter;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.report.AnswerReport;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.databinding.QuestionReportAnswerCardChapterViewBinding;
import com.vallenix.android.question.common.databinding.QuestionAnswerCardItemViewBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnswerCardSpanSizeLookup;
import unnamed.DensityUtils2;
import unnamed.MarkRenderer;
import unnamed.Router;

/**
 * The report's answer card: a numbered cell per question, green where the answer was right, red
 * where it was wrong or partly right, blue where a written answer has no standard one to be checked
 * against, grey where there was none, under its chapter's name when the
 * report has chapters. A cell opens the question's solution.
 */
public class AnswerCardRender extends ReportRender<AnswerCardRender.Data> {

    /**
     * The four cell kinds that judge returns; legend and onBindViewHolder branch on them.
     */
    public static final int RIGHT = 1, WRONG = 2, NONE = 0, ANSWERED = 3;

    public AnswerCardRender(Context context, MarkRenderer markRenderer, ViewGroup parent) {
        super(context, markRenderer, parent);
    }

    /** How a cell shows an answer of this status: RIGHT, WRONG, ANSWERED or NONE. */
    public static int judge(int status) {
        // Objective and subjective statuses share one result, so STATUS_PARTIAL and
        // STATUS_PARTIAL_SUBJECT both count as WRONG; any status not listed falls to NONE.
        switch (status) {
            case Answer.STATUS_CORRECT:
            case Answer.STATUS_CORRECT_SUBJECT:
                return RIGHT;
            case Answer.STATUS_WRONG:
            case Answer.STATUS_PARTIAL:
            case Answer.STATUS_WRONG_SUBJECT:
            case Answer.STATUS_PARTIAL_SUBJECT:
                return WRONG;
            case Answer.STATUS_ANSWERABLE_SUBJECT:
                return ANSWERED;
            default:
                return NONE;
        }
    }

    /** "答对 1  答错 1  未答 0", with "  已答 1" where written answers are: the cells counted by how they show. */
    public static String legend(List<AnswerReport> answers) {
        // Each answer adds to exactly one counter, so the four sum to answers.size(); statuses
        // correct, wrong and one unlisted give "答对 1  答错 1  未答 1".
        int right = 0, wrong = 0, none = 0, answered = 0;
        for (AnswerReport answer : answers) {
            int judged = judge(answer.getStatus());
            if (judged == RIGHT) {
                right++;
            } else if (judged == WRONG) {
                wrong++;
            } else if (judged == ANSWERED) {
                answered++;
            } else {
                none++;
            }
        }
        String legend = String.format("答对 %s  答错 %s  未答 %s", right, wrong, none);
        // The 已答 part is added only when at least one answer judged ANSWERED, so a card without
        // such answers keeps the three-part line.
        return answered > 0 ? legend + "  已答 " + answered : legend;
    }

    @Override
    public View createView(Data data) {
        LinearLayout view = block("答题卡");
        TextView legend = new TextView(context);
        legend.setText(legend(data.answers));
        view.addView(legend);
        RecyclerView recyclerView = new RecyclerView(context);
        // Nested scrolling is turned off for the grid, which is added at WRAP_CONTENT height
        // inside the block.
        recyclerView.setNestedScrollingEnabled(false);
        // Five columns; a question cell takes one span, and the lookup gives header rows the rest.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        AnswerCardAdapter adapter = new AnswerCardAdapter(data);
        // A chapter's name fills its row; each question takes one cell.
        layoutManager.setSpanSizeLookup(new AnswerCardSpanSizeLookup(this, adapter, layoutManager));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        view.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public interface OnAnswerClickListener {
        void onClick(int questionIndex);
    }

    public static class Data {
        public final String tiCourse;
        public final List<Chapter> chapters;
        public final List<AnswerReport> answers;
        public final List<?> questionAnalyses;
        public final OnAnswerClickListener clickListener;

        @SuppressWarnings("unchecked")
        public Data(String tiCourse, List<Chapter> chapters, List answers, List questionAnalyses, OnAnswerClickListener clickListener) {
            this.tiCourse = tiCourse;
            this.chapters = chapters;
            // A null answers list becomes an empty one, so legend and the adapter never read null.
            // A non-null raw List is cast unchecked, so its elements must be AnswerReport or
            // reading them throws ClassCastException.
            this.answers = answers != null ? (List<AnswerReport>) answers : new ArrayList<AnswerReport>();
            this.questionAnalyses = questionAnalyses;
            this.clickListener = clickListener;
        }

        /** Opens the solution of the question at the index, with the report's video and hiding flags. */
        public static OnAnswerClickListener buildClickListener(BaseActivity activity, String tiCourse, long exerciseId, boolean supportTxyVideo, boolean hideSolution) {
            // With tiCourse "abc", exerciseId 42, index 3 and flags true and false, this opens
            // "/abc/exercise/42/solution?index=3&supportTxyVideo=true&hideSolution=false".
            return questionIndex -> Router.getInstance().open(activity, String.format("/%s/exercise/%s/solution?index=%s&supportTxyVideo=%s&hideSolution=%s",
                    tiCourse, exerciseId, questionIndex, supportTxyVideo, hideSolution));
        }
    }

    public static class AnswerCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** Per row: a question index, or -1 - chapterIndex for a chapter's name (view type 1). */
        public final List<Integer> rows = new ArrayList<>();
        public final Data data;

        public AnswerCardAdapter(Data data) {
            this.data = data;
            // questionIndex carries across chapters, so answers are numbered straight through. A
            // chapter takes at most getQuestionCount answers and stops early when they run out:
            // chapters of 2 and 3 questions with 4 answers give rows -1, 0, 1, -2, 2, 3.
            int questionIndex = 0;
            if (data.chapters != null) {
                for (int c = 0; c < data.chapters.size(); c++) {
                    rows.add(-1 - c);
                    for (int i = 0; i < data.chapters.get(c).getQuestionCount() && questionIndex < data.answers.size(); i++) {
                        rows.add(questionIndex++);
                    }
                }
            }
            // Answers left after the chapters, or all answers when chapters is null, follow with
            // no header; one chapter of 2 questions with 3 answers gives -1, 0, 1, 2.
            while (questionIndex < data.answers.size()) {
                rows.add(questionIndex++);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Negative rows are chapter headers (type 1), which onCreateViewHolder inflates from
            // the chapter binding.
            return rows.get(position) < 0 ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = viewType == 1
                    ? QuestionReportAnswerCardChapterViewBinding.inflate(inflater, parent, false).getRoot()
                    : QuestionAnswerCardItemViewBinding.inflate(inflater, parent, false).getRoot();
            // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int row = rows.get(position);
            if (row < 0) {
                ((TextView) holder.itemView).setText(data.chapters.get(-1 - row).getName());
                return;
            }
            QuestionAnswerCardItemViewBinding binding = QuestionAnswerCardItemViewBinding.bind(holder.itemView);
            Context context = holder.itemView.getContext();
            int judged = judge(data.answers.get(row).getStatus());
            // Cells show one-based numbers, so row 0 reads "1".
            binding.answerCardItemOption.setText(String.valueOf(row + 1));
            // Sets a 40dp minimum width and height, so each cell is at least a 40dp square with
            // centred text.
            int size = DensityUtils2.dp2px(40f);
            binding.answerCardItemOption.setMinWidth(size);
            binding.answerCardItemOption.setMinHeight(size);
            binding.answerCardItemOption.setGravity(android.view.Gravity.CENTER);
            // NONE gets the grey secondary style and content-coloured text. The other kinds get a
            // filled style with white text: correct colour for RIGHT, incorrect colour for WRONG,
            // fb_blue for ANSWERED.
            if (judged == NONE) {
                binding.answerCardItemOption.setSecondaryStyle(R.color.fb_gray);
                binding.answerCardItemOption.setTextColor(context.getResources().getColor(R.color.text_content));
            } else {
                binding.answerCardItemOption.setPrimaryStyle(judged == RIGHT ? R.color.option_solution_bg_correct
                        : judged == WRONG ? R.color.option_solution_bg_incorrect : R.color.fb_blue);
                binding.answerCardItemOption.setTextColor(Color.WHITE);
            }
            // The item layout's unsure marker is hidden on every bind of this card.
            binding.answerCardItemUnsure.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                // Without a listener the cells still show but clicks do nothing; row is passed as
                // the zero-based question index.
                if (data.clickListener != null) {
                    data.clickListener.onClick(row);
                }
            });
        }
    }
}
