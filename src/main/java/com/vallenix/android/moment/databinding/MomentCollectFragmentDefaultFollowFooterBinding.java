/*
 * Wraps the follow footer layout, holding its root ConstraintLayout and the desc TextView. The
 * inflate overloads build the view hierarchy and hand its root to bind. bind looks up desc by id
 * and then builds the binding, or throws if that view is absent.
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

public final class MomentCollectFragmentDefaultFollowFooterBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView desc;

    public MomentCollectFragmentDefaultFollowFooterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView desc) {
        this.rootView = rootView;
        this.desc = desc;
    }

   @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentCollectFragmentDefaultFollowFooterBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentCollectFragmentDefaultFollowFooterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from the
        // parent without adding the view. With attachToRoot true the inflater would return the
        // parent instead, so the add is done separately and bind always gets the footer's own
        // root.
        View root = inflater.inflate(R.layout.moment_collect_fragment_default_follow_footer, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; the one-argument overload passes null
            // with false, so it never gets here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentCollectFragmentDefaultFollowFooterBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.desc;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new MomentCollectFragmentDefaultFollowFooterBinding((ConstraintLayout) rootView,
                    desc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
