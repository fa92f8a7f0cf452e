/*
 * Binds the identity label item layout: a ConstraintLayout root holding a single name TextView.
 * The inflate overloads build the hierarchy and pass its root to bind. bind either returns the
 * binding or throws a NullPointerException naming the missing id.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentCollectFragmentDefaultFollowItemIdentityLabelItemBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView name;

    public MomentCollectFragmentDefaultFollowItemIdentityLabelItemBinding(
            @NonNull ConstraintLayout rootView, @NonNull TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

   @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentCollectFragmentDefaultFollowItemIdentityLabelItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentCollectFragmentDefaultFollowItemIdentityLabelItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only. The separate add below keeps bind working on
        // the label's own root, because attaching during inflation would make the inflater return
        // the parent.
        View root = inflater.inflate(R.layout.moment_collect_fragment_default_follow_item_identity_label_item, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so a null parent must not be combined with
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentCollectFragmentDefaultFollowItemIdentityLabelItemBinding bind(
            @NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            // This layout has just one required view, so a failed bind can only report R.id.name.
            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a ConstraintLayout, or it fails with a
            // ClassCastException.
            return new MomentCollectFragmentDefaultFollowItemIdentityLabelItemBinding((ConstraintLayout) rootView,
                    name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
