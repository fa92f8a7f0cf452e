/*
 * Binds the solution_txy_video_view layout, a ConstraintLayout root holding one FbVideoPlayerView
 * with the ID solution_txy_video. inflate creates the tree and passes its root to bind, which
 * looks up the player and stores it with the root. The binding only hands out these two views and
 * does not drive playback itself.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import unnamed.ViewBinding;

public final class SolutionTxyVideoViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FbVideoPlayerView solutionTxyVideoPlayerView;

    public SolutionTxyVideoViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull FbVideoPlayerView solutionTxyVideoPlayerView) {
        this.rootView = rootView;
        this.solutionTxyVideoPlayerView = solutionTxyVideoPlayerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionTxyVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; use the three-argument overload to get layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionTxyVideoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. addView
        // below attaches the root and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.solution_txy_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionTxyVideoViewBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup so the exception after the block can report it.
        int id;
        missingId: {
            id = R.id.solution_txy_video;
            FbVideoPlayerView solutionTxyVideoPlayerView = rootView.findViewById(id);
            if (solutionTxyVideoPlayerView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException after
            // the player was found.
            return new SolutionTxyVideoViewBinding((ConstraintLayout) rootView, solutionTxyVideoPlayerView);
        }
        // Reached only when solution_txy_video is absent; the message then carries its resource
        // name, ending in id/solution_txy_video.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
