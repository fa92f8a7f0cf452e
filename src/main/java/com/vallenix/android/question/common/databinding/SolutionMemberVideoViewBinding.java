/*
 * Binds the solution_member_video_view layout, exposing a ConstraintLayout wrapper and a
 * FrameLayout container found inside its ConstraintLayout root. inflate builds the layout and
 * passes it to bind. bind looks up both IDs in order and throws NullPointerException naming the
 * first missing one. If the root is not a ConstraintLayout, bind throws ClassCastException
 * instead.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class SolutionMemberVideoViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Looked up by its own ID rather than taken from the root, so it can be the root itself or a
     * descendant, since findViewById also checks the view it is called on.
     */
    @NonNull
    public final ConstraintLayout videoWrapper;
    @NonNull
    public final FrameLayout memberContainer;

    /**
     * Stores the references unchecked; bind is what guarantees they are non-null.
     */
    public SolutionMemberVideoViewBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout videoWrapper,
                                          @NonNull FrameLayout memberContainer) {
        this.rootView = rootView;
        this.videoWrapper = videoWrapper;
        this.memberContainer = memberContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionMemberVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionMemberVideoViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // false returns the layout's own root for bind; attaching is done separately, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.solution_member_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionMemberVideoViewBinding bind(@NonNull View rootView) {
        int id;
        // id records the ID being searched before each lookup; for example, if
        // member_video_wrapper is found but solution_member_container is not, id ends as
        // R.id.solution_member_container.
        missingId:
        {
            id = R.id.member_video_wrapper;
            ConstraintLayout videoWrapper = (ConstraintLayout) rootView.findViewById(id);
            if (videoWrapper == null) {
                break missingId;
            }

            id = R.id.solution_member_container;
            FrameLayout memberContainer = (FrameLayout) rootView.findViewById(id);
            if (memberContainer == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a non-ConstraintLayout root
            // with both children present fails here with ClassCastException.
            return new SolutionMemberVideoViewBinding((ConstraintLayout) rootView, videoWrapper,
                    memberContainer);
        }
        // Turns the last assigned ID into its resource name so the exception identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
