/*
 * Binds the solution_answer_big_image_guide_dialog layout: a ConstraintLayout root with a rounded
 * background button, a close tip text, an icon and a message text. bind looks these four up in a
 * fixed order and builds the holder only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent ID. Both inflate overloads funnel into bind, so the
 * checks apply however the view is created.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

/**
 * solution_answer_big_image_guide_dialog 布局的视图绑定
 */
public final class SolutionAnswerBigImageGuideDialogBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerButton guideBackground;

    @NonNull
    public final TextView closeTip;

    @NonNull
    public final ImageView guideIcon;

    @NonNull
    public final TextView guideMessage;

    public SolutionAnswerBigImageGuideDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerButton guideBackground, @NonNull TextView closeTip, @NonNull ImageView guideIcon, @NonNull TextView guideMessage) {
        this.rootView = rootView;
        this.guideBackground = guideBackground;
        this.closeTip = closeTip;
        this.guideIcon = guideIcon;
        this.guideMessage = guideMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionAnswerBigImageGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionAnswerBigImageGuideDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params of the inflated root; it is added to parent
        // separately, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.solution_answer_big_image_guide_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionAnswerBigImageGuideDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump past the constructor call to one shared
        // error path.
        missingId: {
            // Lookup order matters for the error text. If both the close tip and the message were
            // absent, only big_image_guide_close_tip would be reported, since the search stops at
            // the first null.
            id = R.id.big_image_guide_bg;
            RoundCornerButton guideBackground = rootView.findViewById(id);
            if (guideBackground == null) {
                break missingId;
            }

            id = R.id.big_image_guide_close_tip;
            TextView closeTip = rootView.findViewById(id);
            if (closeTip == null) {
                break missingId;
            }

            id = R.id.big_image_guide_icon;
            ImageView guideIcon = rootView.findViewById(id);
            if (guideIcon == null) {
                break missingId;
            }

            id = R.id.big_image_guide_message;
            TextView guideMessage = rootView.findViewById(id);
            if (guideMessage == null) {
                break missingId;
            }

            // The root is cast only after all four children are found. A missing child is
            // therefore reported before a wrong root type would be.
            return new SolutionAnswerBigImageGuideDialogBinding((ConstraintLayout) rootView, guideBackground, closeTip, guideIcon, guideMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
