/*
 * Binds the moment_zhaokao_position_other_header layout: a ConstraintLayout root holding one
 * TextView with id title. inflate builds the tree and passes the root to bind. bind looks up title
 * and throws a NullPointerException naming that id if it is absent.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import unnamed.ViewBinding2;

public final class MomentZhaokaoPositionOtherHeaderBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView title;

    public MomentZhaokaoPositionOtherHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentZhaokaoPositionOtherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentZhaokaoPositionOtherHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // The layout and id are referenced through the fully qualified R class because this file
        // does not import it. Attaching happens below and needs a non-null parent.
        View root = inflater.inflate(com.vallenix.android.moment.R.layout.moment_zhaokao_position_other_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentZhaokaoPositionOtherHeaderBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break out of this block can only mean that title was missing, so
        // the message always names that id.
        missingId:
        {
            id = com.vallenix.android.moment.R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new MomentZhaokaoPositionOtherHeaderBinding((ConstraintLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
