/*
 * Binds the solution_mnms_view layout and exposes eight child views of its ConstraintLayout root:
 * count and remark texts, a remark tip image, a section head image and title, an interview icon, a
 * RoundCornerButton and a Space. bind searches for them in declaration order and stops at the
 * first missing ID. When several are absent, that order decides which ID the error reports.
 * inflate is the usual entry point, while bind serves a root that is already inflated.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SolutionMnmsViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView count;
    @NonNull
    public final TextView remarkTip;
    @NonNull
    public final ImageView remarkTipButton;
    @NonNull
    public final ImageView sectionHeadTip;
    @NonNull
    public final TextView sectionHeadTitle;
    @NonNull
    public final ImageView simulateInterviewIcon;
    @NonNull
    public final RoundCornerButton startAnswerButton;
    /**
     * A Space draws nothing, yet bind still requires it, so removing it from the layout makes
     * binding fail.
     */
    @NonNull
    public final Space startAnswerAnchor;

    /**
     * Stores all eight child references and the root without validation; bind is the path that
     * ensures each one was found.
     */
    public SolutionMnmsViewBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView count,
                                   @NonNull TextView remarkTip,
                                   @NonNull ImageView remarkTipButton,
                                   @NonNull ImageView sectionHeadTip,
                                   @NonNull TextView sectionHeadTitle,
                                   @NonNull ImageView simulateInterviewIcon,
                                   @NonNull RoundCornerButton startAnswerButton,
                                   @NonNull Space startAnswerAnchor) {
        this.rootView = rootView;
        this.count = count;
        this.remarkTip = remarkTip;
        this.remarkTipButton = remarkTipButton;
        this.sectionHeadTip = sectionHeadTip;
        this.sectionHeadTitle = sectionHeadTitle;
        this.simulateInterviewIcon = simulateInterviewIcon;
        this.startAnswerButton = startAnswerButton;
        this.startAnswerAnchor = startAnswerAnchor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionMnmsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionMnmsViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // false keeps the return value as the layout's own root rather than the parent; attaching
        // by hand means attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.solution_mnms_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionMnmsViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and each first stores its ID in id. For example, if both
        // remark_tip_btn and start_answer_btn are missing, the search breaks at remark_tip_btn, so
        // only that name reaches the exception. Fixing it would then reveal start_answer_btn on
        // the next run.
        missingId:
        {
            id = R.id.count;
            TextView count = (TextView) rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }

            id = R.id.remark_tip;
            TextView remarkTip = (TextView) rootView.findViewById(id);
            if (remarkTip == null) {
                break missingId;
            }

            id = R.id.remark_tip_btn;
            ImageView remarkTipButton = (ImageView) rootView.findViewById(id);
            if (remarkTipButton == null) {
                break missingId;
            }

            id = R.id.section_head_tip;
            ImageView sectionHeadTip = (ImageView) rootView.findViewById(id);
            if (sectionHeadTip == null) {
                break missingId;
            }

            id = R.id.section_head_title;
            TextView sectionHeadTitle = (TextView) rootView.findViewById(id);
            if (sectionHeadTitle == null) {
                break missingId;
            }

            id = R.id.simulate_interview_icon;
            ImageView simulateInterviewIcon = (ImageView) rootView.findViewById(id);
            if (simulateInterviewIcon == null) {
                break missingId;
            }

            id = R.id.start_answer_btn;
            // The cast requires start_answer_btn to be a RoundCornerButton in the layout; any
            // other view type throws ClassCastException instead of the missing-view exception.
            RoundCornerButton startAnswerButton = (RoundCornerButton) rootView.findViewById(id);
            if (startAnswerButton == null) {
                break missingId;
            }

            id = R.id.start_answer_btn_anchor;
            // Required like the visible children; a layout without start_answer_btn_anchor fails
            // here even though the anchor draws nothing.
            Space startAnswerAnchor = (Space) rootView.findViewById(id);
            if (startAnswerAnchor == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups succeed, so a wrong root type surfaces
            // as ClassCastException at this point.
            return new SolutionMnmsViewBinding((ConstraintLayout) rootView, count, remarkTip,
                    remarkTipButton, sectionHeadTip, sectionHeadTitle, simulateInterviewIcon,
                    startAnswerButton, startAnswerAnchor);
        }
        // Turns the ID left in id by the failed lookup into a package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
