/*
 * Binds the solution_member_video_pay layout and exposes its ConstraintLayout root, a buy TextView
 * and a tip TextView as final fields. inflate builds the layout and hands the root to bind. bind
 * finds the two children by ID and throws NullPointerException naming the first one that is
 * missing.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class SolutionMemberVideoPayBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView buyButton;
    /**
     * Refers to the same view as rootView, because bind takes the root itself rather than a
     * looked-up child.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView tip;

    /**
     * Assigns the references without validation; only bind checks that each view exists.
     */
    public SolutionMemberVideoPayBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView buyButton,
                                         @NonNull ConstraintLayout container,
                                         @NonNull TextView tip) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.container = container;
        this.tip = tip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionMemberVideoPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionMemberVideoPayBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // false keeps the returned view as the layout root, not the parent; when attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.solution_member_video_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionMemberVideoPayBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so it names whatever lookup failed. For example, if the
        // buy text exists but the tip does not, id ends as R.id.solution_member_tip and the
        // message reports that entry.
        missingId:
        {
            id = R.id.solution_member_buy;
            TextView buyButton = (TextView) rootView.findViewById(id);
            if (buyButton == null) {
                break missingId;
            }

            // This cast throws ClassCastException, not the missing-view exception, if the layout
            // root is some other type.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.solution_member_tip;
            TextView tip = (TextView) rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            return new SolutionMemberVideoPayBinding((ConstraintLayout) rootView, buyButton,
                    container, tip);
        }
        // Converts the numeric ID left by the failed lookup into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
