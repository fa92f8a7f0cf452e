/*
 * Binds the pull_down_refresh_header layout to typed fields. inflate creates the layout, and bind
 * finds the arrow, hint and loading views by id inside the given root, returning a binding only
 * when all three exist. Otherwise it throws NullPointerException naming the first missing id; the
 * root itself is cast to FrameLayout.
 */
package com.vallenix.android.paging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.paging.R;

import unnamed.ViewBinding2;

/**
 * Binding for pull_down_refresh_header, the header that DefaultHeaderView shows above a
 * PullDownRefreshLayout's content.
 */
public final class PullDownRefreshHeaderBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView hint;
    @NonNull
    public final ImageView loading;

    public PullDownRefreshHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
            @NonNull TextView hint, @NonNull ImageView loading) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.hint = hint;
        this.loading = loading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PullDownRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the root is added to parent by
        // hand, so bind receives the header's own root. parent must then be non-null.
        View root = inflater.inflate(R.layout.pull_down_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PullDownRefreshHeaderBinding bind(@NonNull View rootView) {
        // The lookups run in the order arrow, hint, loading, and the first one that comes back
        // null breaks out with id still set to it; e.g. a layout that lacks only hint reports
        // hint.
        int id;
        missingId: {
            id = R.id.arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }
            id = R.id.hint;
            TextView hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }
            id = R.id.loading;
            ImageView loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }
            return new PullDownRefreshHeaderBinding((FrameLayout) rootView, arrow, hint, loading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
