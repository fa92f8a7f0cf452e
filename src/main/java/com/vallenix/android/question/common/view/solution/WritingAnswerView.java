/*
 * Rebuilds a vertical stack of text lines from a written answer and its analysis on each render
 * call. Each line goes through addLine, which adds one text view and puts a gap above every line
 * but the first.
 */
package com.vallenix.android.question.common.view.solution;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.WritingAnalysis;
import com.vallenix.android.business.question.data.answer.WritingAnswer;

import unnamed.DensityUtils;
import unnamed.NumberFormatUtils;
import unnamed.QuestionViews;
import unnamed.StringUtils2;
import unnamed.ViewUtils;

/**
 * A written answer in a solution: its text ("没有作答" when empty), then, when it was scored, its
 * score out of the full mark and the comment.
 */
public class WritingAnswerView extends LinearLayout {

    public WritingAnswerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void render(WritingAnswer answer, WritingAnalysis analysis) {
        // Clears earlier lines so that repeated render calls replace the content instead of
        // stacking it.
        removeAllViews();
        String text = answer == null ? null : answer.getAnswer();
        addLine(StringUtils2.isEmpty(text) ? "没有作答" : text);
        if (analysis != null) {
            // Score and full mark are each passed to NumberFormatUtils with 1 as its precision
            // argument.
            addLine(String.format("得分：%s/%s分", NumberFormatUtils.format(analysis.score, 1),
                    NumberFormatUtils.format(analysis.fullMark, 1)));
            if (!StringUtils2.isEmpty(analysis.comment)) {
                addLine(analysis.comment);
            }
        }
    }

    public final void addLine(String text) {
        TextView textView = QuestionViews.createTextView(getContext());
        textView.setText(text);
        ViewUtils.addMatchWrapContent(this, textView);
        // The child count is read after the add, so the first line (count 1) gets no top margin
        // and each later line gets 10 dp.
        ViewUtils.setMargins(textView, 0, getChildCount() > 1 ? DensityUtils.dp(10) : 0, 0, 0);
    }
}
