/*
 * Binds the column list item layout: a ConstraintLayout root with an avatar ImageView, a divider
 * View, a FollowButton, and interest count and name texts. inflate builds the hierarchy and passes
 * its root to bind. bind resolves the five children by id in constructor order and returns a
 * complete binding, or throws a NullPointerException naming the first id it could not find.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;

import unnamed.ViewBinding2;

public final class MomentColumnItemBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    /**
     * Typed as plain View, so any view class carrying the divider id binds here.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FollowButton followButton;

    @NonNull
    public final TextView interestCount;

    @NonNull
    public final TextView name;

    public MomentColumnItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
            @NonNull View divider, @NonNull FollowButton followButton,
            @NonNull TextView interestCount, @NonNull TextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.divider = divider;
        this.followButton = followButton;
        this.interestCount = interestCount;
        this.name = name;
    }

   @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentColumnItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the item root rather than the parent, which
        // is what bind expects to cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.moment_column_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentColumnItemBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // Each lookup first stores its id in id, so a break reports the view that failed. For
        // example, if avatar, divider and follow_button are found but interest_count is not, the
        // message names interest_count and the name lookup never runs.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.follow_button;
            // findViewById returns the generic type chosen by the assignment, so a view with this
            // id that is not a FollowButton fails with a ClassCastException here rather than with
            // the missing-view message.
            FollowButton followButton = rootView.findViewById(id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.interest_count;
            TextView interestCount = rootView.findViewById(id);
            if (interestCount == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // Only reached once all five lookups return non-null. The cast needs the root to be a
            // ConstraintLayout.
            return new MomentColumnItemBinding((ConstraintLayout) rootView, avatar, divider,
                    followButton, interestCount, name);
        }
        // The numeric id is converted to its resource name so the exception text shows which
        // layout entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
