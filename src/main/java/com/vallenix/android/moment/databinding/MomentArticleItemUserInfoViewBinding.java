/*
 * Binds an already-inflated user info view made up of an avatar image, enroll status and name
 * texts, a feedback icon, a follow button and an inner ConstraintLayout container. Unlike the
 * other bindings here it has no inflate method, so the caller must inflate the layout first and
 * hand its view to bind. The root is kept as a plain View without a cast, so bind accepts any view
 * that contains these six IDs.
 */
package com.vallenix.android.moment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentArticleItemUserInfoViewBinding implements ViewBinding2 {
    @NonNull
    public final View rootView;
    @NonNull
    public final SelectableRoundedImageView avatar;
    @NonNull
    public final TextView enrollStatus;
    @NonNull
    public final ImageView feedback;
    @NonNull
    public final FollowButton followButton;
    @NonNull
    public final TextView name;
    @NonNull
    public final ConstraintLayout userInfoContainer;

    public MomentArticleItemUserInfoViewBinding(@NonNull View rootView, @NonNull SelectableRoundedImageView avatar, @NonNull TextView enrollStatus, @NonNull ImageView feedback, @NonNull FollowButton followButton, @NonNull TextView name, @NonNull ConstraintLayout userInfoContainer) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.enrollStatus = enrollStatus;
        this.feedback = feedback;
        this.followButton = followButton;
        this.name = name;
        this.userInfoContainer = userInfoContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the exact view passed to bind, which may be a parent that merely contains the
        // bound children rather than a dedicated root.
        return this.rootView;
    }

    @NonNull
    public static MomentArticleItemUserInfoViewBinding bind(@NonNull View rootView) {
        // Lookups run avatar, enroll_status, feedback, follow_button, name, then
        // user_info_container, and id is updated before each one. If feedback is missing, for
        // instance, the message names R.id.feedback and the later IDs are never queried.
        int id = R.id.avatar;
        SelectableRoundedImageView avatar = rootView.findViewById(id);
        if (avatar != null) {
            id = R.id.enroll_status;
            TextView enrollStatus = rootView.findViewById(id);
            if (enrollStatus != null) {
                id = R.id.feedback;
                ImageView feedback = rootView.findViewById(id);
                if (feedback != null) {
                    id = R.id.follow_button;
                    FollowButton followButton = rootView.findViewById(id);
                    if (followButton != null) {
                        id = R.id.name;
                        TextView name = rootView.findViewById(id);
                        if (name != null) {
                            id = R.id.user_info_container;
                            ConstraintLayout userInfoContainer = rootView.findViewById(id);
                            if (userInfoContainer != null) {
                                // Reached only after all six lookups succeed, so every field of
                                // the returned binding is non-null.
                                return new MomentArticleItemUserInfoViewBinding(rootView, avatar, enrollStatus, feedback, followButton, name, userInfoContainer);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
