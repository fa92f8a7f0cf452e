/*
 * Binds the score-rule popup layout: a FrameLayout root, the content column, the close text and
 * the rule text. bind passes the findViewById results straight to the constructor without checking
 * them, so it has no missing-id message like the other bindings. The one-argument inflate uses no
 * parent and does not attach.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.gwy.question.R;

import unnamed.ViewBinding2;

/**
 * Binding for question_shenlun_report_score_rule_popup_dialog: the dimmed root, the sliding
 * content with its close button and the rule text.
 */
public final class QuestionShenlunReportScoreRulePopupDialogBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final TextView closeView;

    @NonNull
    public final TextView ruleTextView;

    public QuestionShenlunReportScoreRulePopupDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentView,
            @NonNull TextView closeView, @NonNull TextView ruleTextView) {
        this.rootView = rootView;
        // containerView and rootView are the same FrameLayout under two names.
        this.containerView = rootView;
        this.contentView = contentView;
        this.closeView = closeView;
        this.ruleTextView = ruleTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionShenlunReportScoreRulePopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionShenlunReportScoreRulePopupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; the attach step below is done by hand.
        View root = inflater.inflate(R.layout.question_shenlun_report_score_rule_popup_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionShenlunReportScoreRulePopupDialogBinding bind(@NonNull View rootView) {
        // The generic findViewById takes its return type from each constructor parameter. The root
        // cast throws ClassCastException if the layout root is not a FrameLayout.
        return new QuestionShenlunReportScoreRulePopupDialogBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.content_view), rootView.findViewById(R.id.close_view),
                rootView.findViewById(R.id.rule_text_view));
    }
}
