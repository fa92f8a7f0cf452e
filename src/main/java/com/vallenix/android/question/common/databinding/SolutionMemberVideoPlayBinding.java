/*
 * Binds the solution_member_video_play layout, whose ConstraintLayout root holds a play ImageView
 * and a VIP flag ImageView. inflate builds the views and calls bind. bind checks the root type
 * first, then looks up the two IDs in order. It returns a binding only when both are found, and
 * otherwise throws NullPointerException naming the missing ID.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class SolutionMemberVideoPlayBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Same object as rootView; bind casts the root itself instead of searching for a child.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ImageView vipFlag;

    /**
     * Keeps the three references as given; nullness is enforced only by bind's lookups.
     */
    public SolutionMemberVideoPlayBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout container,
                                          @NonNull ImageView playButton,
                                          @NonNull ImageView vipFlag) {
        this.rootView = rootView;
        this.container = container;
        this.playButton = playButton;
        this.vipFlag = vipFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionMemberVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionMemberVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // false keeps the inflated root as the result so bind receives the layout's own root;
        // attaching by hand means attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.solution_member_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionMemberVideoPlayBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This cast runs before id is first set, so a root of the wrong type ends in
            // ClassCastException and id is never read on that path.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.solution_video_play;
            ImageView playButton = (ImageView) rootView.findViewById(id);
            if (playButton == null) {
                break missingId;
            }

            // If the play button was found but this lookup fails, id now holds
            // R.id.solution_video_vip_flag, and that name appears in the exception.
            id = R.id.solution_video_vip_flag;
            ImageView vipFlag = (ImageView) rootView.findViewById(id);
            if (vipFlag == null) {
                break missingId;
            }

            return new SolutionMemberVideoPlayBinding((ConstraintLayout) rootView, container,
                    playButton, vipFlag);
        }
        // Only a break reaches here; the ID is turned into a readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
