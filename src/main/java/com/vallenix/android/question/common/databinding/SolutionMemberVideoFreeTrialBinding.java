/*
 * Keeps typed references to the views of the solution_member_video_free_trial layout, so callers
 * reach its buy text, free-trial row, count text, tip texts and two plain views without repeated
 * lookups. A caller either calls inflate, which builds the layout and passes its root to bind, or
 * calls bind directly on a root that is already inflated. bind looks up each required child by
 * resource ID in a fixed order. It then either builds the binding from all of them or throws,
 * naming the first ID it could not find. Every field is final, so an instance keeps the views
 * found when it was bound.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

/**
 * Implements ViewBinding2; getRoot below returns the layout's ConstraintLayout root with its
 * narrower type.
 */
public final class SolutionMemberVideoFreeTrialBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView buyButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayout freeTrialLayout;
    @NonNull
    public final TextView freeTrialNumber;
    @NonNull
    public final TextView rightTip;
    @NonNull
    public final View rightTipLeft;
    @NonNull
    public final View rightTipRight;
    @NonNull
    public final TextView tip;

    /**
     * Stores the given views as they are, with no checks of its own; bind is the path that makes
     * sure every argument is non-null.
     */
    public SolutionMemberVideoFreeTrialBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull TextView buyButton,
                                               @NonNull ConstraintLayout container,
                                               @NonNull LinearLayout freeTrialLayout,
                                               @NonNull TextView freeTrialNumber,
                                               @NonNull TextView rightTip,
                                               @NonNull View rightTipLeft,
                                               @NonNull View rightTipRight,
                                               @NonNull TextView tip) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.container = container;
        this.freeTrialLayout = freeTrialLayout;
        this.freeTrialNumber = freeTrialNumber;
        this.rightTip = rightTip;
        this.rightTipLeft = rightTipLeft;
        this.rightTipRight = rightTipRight;
        this.tip = tip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionMemberVideoFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionMemberVideoFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // which is what bind needs; parent still supplies layout params. Attaching is then done by
        // hand, so attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.solution_member_video_free_trial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionMemberVideoFreeTrialBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so breaking out of this block leaves id holding
        // the ID that was not found. For example, if the buy text is found but the free-trial
        // LinearLayout is absent, id is R.id.solution_member_free_trial and the exception names
        // that entry.
        missingId:
        {
            id = R.id.solution_member_buy;
            TextView buyButton = (TextView) rootView.findViewById(id);
            if (buyButton == null) {
                break missingId;
            }

            // The root is used directly as the container; a root that is not a ConstraintLayout
            // fails here with ClassCastException before any later lookup runs.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.solution_member_free_trial;
            LinearLayout freeTrialLayout = (LinearLayout) rootView.findViewById(id);
            if (freeTrialLayout == null) {
                break missingId;
            }

            id = R.id.solution_member_free_trial_number;
            TextView freeTrialNumber = (TextView) rootView.findViewById(id);
            if (freeTrialNumber == null) {
                break missingId;
            }

            id = R.id.solution_member_right_tip;
            TextView rightTip = (TextView) rootView.findViewById(id);
            if (rightTip == null) {
                break missingId;
            }

            id = R.id.solution_member_right_tip_left;
            View rightTipLeft = rootView.findViewById(id);
            if (rightTipLeft == null) {
                break missingId;
            }

            id = R.id.solution_member_right_tip_right;
            View rightTipRight = rootView.findViewById(id);
            if (rightTipRight == null) {
                break missingId;
            }

            id = R.id.solution_member_tip;
            TextView tip = (TextView) rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            return new SolutionMemberVideoFreeTrialBinding((ConstraintLayout) rootView, buyButton,
                    container, freeTrialLayout, freeTrialNumber, rightTip, rightTipLeft,
                    rightTipRight, tip);
        }
        // Reached only through a break; getResourceName turns the numeric id into a
        // package:type/entry string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
