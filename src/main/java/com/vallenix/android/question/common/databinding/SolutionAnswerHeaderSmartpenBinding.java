/*
 * Binds the solution_answer_header_smartpen layout, a RelativeLayout root with an icon and a
 * wait-marking button. bind finds the icon under answer_header_smartpen and the button under
 * answer_header_wait_marking. If either is missing, it throws a NullPointerException carrying that
 * ID's resource name; otherwise it casts the root and returns the holder.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewBinding2;

/**
 * solution_answer_header_smartpen 布局的视图绑定
 */
public final class SolutionAnswerHeaderSmartpenBinding implements ViewBinding2 {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView smartpenIcon;

    @NonNull
    public final ShadowButton waitMarkingButton;

    public SolutionAnswerHeaderSmartpenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView smartpenIcon, @NonNull ShadowButton waitMarkingButton) {
        this.rootView = rootView;
        this.smartpenIcon = smartpenIcon;
        this.waitMarkingButton = waitMarkingButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionAnswerHeaderSmartpenBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the view comes back detached, and the inflater builds no
        // parent-specific layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionAnswerHeaderSmartpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.solution_answer_header_smartpen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionAnswerHeaderSmartpenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.answer_header_smartpen;
            ImageView smartpenIcon = rootView.findViewById(id);
            if (smartpenIcon == null) {
                break missingId;
            }

            id = R.id.answer_header_wait_marking;
            ShadowButton waitMarkingButton = rootView.findViewById(id);
            if (waitMarkingButton == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast only after both children have
            // been found.
            return new SolutionAnswerHeaderSmartpenBinding((RelativeLayout) rootView, smartpenIcon, waitMarkingButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
