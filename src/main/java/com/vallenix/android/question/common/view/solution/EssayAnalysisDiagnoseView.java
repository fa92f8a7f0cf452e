/*
 * Fills two sections of essay feedback, a list of strengths and a list of issues, each under its
 * own tip header. init looks up all views from the layout that getLayoutId names, and it must run
 * before setDiagnoseTexts. setDiagnoseTexts hides a section when its array is empty, and otherwise
 * shows the items joined one per line. The Ubb views are given an indent, but setDiagnoseTexts
 * always hides them in favour of the plain TextViews.
 */
package com.vallenix.android.question.common.view.solution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;

import unnamed.ArrayChecker;
import unnamed.ArrayUtils;

/**
 * 文章诊断。
 */
public class EssayAnalysisDiagnoseView extends FbLinearLayout {
    public TextView advantageTipView;
    public TextView advantageView;
    public UbbView advantageUbbView;

    public TextView issueTipView;
    public TextView issueView;
    public UbbView issueUbbView;

    public View issueDividerView;

    public EssayAnalysisDiagnoseView(Context context) {
        super(context);
    }

    public EssayAnalysisDiagnoseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EssayAnalysisDiagnoseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater,
            @Nullable AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // Inflates whatever layout getLayoutId returns, so an overriding layout must still contain
        // every id looked up below.
        inflater.inflate(getLayoutId(), this, true);

        advantageTipView = findViewById(R.id.question_analysis_advantage_tip);
        advantageView = findViewById(R.id.question_analysis_advantage);
        advantageUbbView = findViewById(R.id.question_analysis_advantage_ubb);
        advantageUbbView.setIndent(2);

        issueTipView = findViewById(R.id.question_analysis_issue_tip);
        issueView = findViewById(R.id.question_analysis_issue);
        issueUbbView = findViewById(R.id.question_analysis_issue_ubb);
        issueUbbView.setIndent(2);

        issueDividerView = findViewById(R.id.question_analysis_issue_divider);
    }

    public int getLayoutId() {
        return R.layout.exercise_analysis_diagnose_view;
    }

    public void setDiagnoseTexts(String[] advantage, String[] issue) {
        // Starts from plain-text mode, with both text views visible and both Ubb views gone; the
        // branches below then hide any empty section.
        advantageView.setVisibility(View.VISIBLE);
        issueView.setVisibility(View.VISIBLE);
        advantageUbbView.setVisibility(View.GONE);
        issueUbbView.setVisibility(View.GONE);

        if (ArrayUtils.isEmpty(ArrayUtils.toList(advantage))) {
            advantageTipView.setVisibility(View.GONE);
            advantageView.setVisibility(View.GONE);
        } else {
            advantageTipView.setVisibility(View.VISIBLE);
            advantageView.setVisibility(View.VISIBLE);
            // Copies element by element into a fresh array, then joins with newlines, e.g.
            // {"Clear", "Concise"} becomes "Clear\nConcise".
            String[] processTags = new String[advantage.length];
            for (int i = 0; i < advantage.length; i++) {
                processTags[i] = advantage[i];
            }
            advantageView.setText(ArrayUtils.join(processTags, "\n"));
        }

        if (ArrayUtils.isEmpty(ArrayUtils.toList(issue))) {
            issueTipView.setVisibility(View.GONE);
            issueView.setVisibility(View.GONE);
        } else {
            // The divider above the issues appears only when ArrayChecker.isBlank reports the
            // advantages as not blank, so an issues section shown alone has no separator on top.
            // Its visibility is set only in this branch.
            if (ArrayChecker.isBlank(advantage)) {
                issueDividerView.setVisibility(View.GONE);
            } else {
                issueDividerView.setVisibility(View.VISIBLE);
            }

            issueTipView.setVisibility(View.VISIBLE);
            issueView.setVisibility(View.VISIBLE);
            String[] processTags = new String[issue.length];
            for (int i = 0; i < issue.length; i++) {
                processTags[i] = issue[i];
            }
            issueView.setText(ArrayUtils.join(processTags, "\n"));
        }
    }
}
