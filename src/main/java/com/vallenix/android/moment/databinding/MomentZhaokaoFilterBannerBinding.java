/*
 * Inflates or wraps the moment_zhaokao_filter_banner layout and exposes its course, region and
 * status TextViews under a LinearLayout root. The layout field is not looked up separately: bind
 * passes the root itself for it, so root and layout refer to one view. Lookups run course, region,
 * status in that order, and the first one missing aborts with an exception naming it.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentZhaokaoFilterBannerBinding implements ViewBinding2 {
    @NonNull
    public final TextView course;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView region;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView status;

    public MomentZhaokaoFilterBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView course, @NonNull LinearLayout layout, @NonNull TextView region, @NonNull TextView status) {
        this.root = rootView;
        this.course = course;
        this.layout = layout;
        this.region = region;
        this.status = status;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MomentZhaokaoFilterBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentZhaokaoFilterBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.moment_zhaokao_filter_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentZhaokaoFilterBannerBinding bind(@NonNull View rootView) {
        // id records the current lookup so the message names the failed child. For example, it
        // holds R.id.status if only status is absent.
        int id;
        View view = rootView;
        int firstId = R.id.course;
        TextView textView = view.findViewById(firstId);
        if (textView != null) {
            // The cast happens only after course is found. A missing course therefore reports its
            // id before a wrong root type could raise ClassCastException.
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.region;
            TextView region = view.findViewById(id);
            if (region != null) {
                id = R.id.status;
                TextView status = view.findViewById(id);
                if (status != null) {
                    return new MomentZhaokaoFilterBannerBinding(linearLayout, textView, linearLayout, region, status);
                }
            }
        } else {
            // Copying firstId covers the course failure, the one path that otherwise never assigns
            // id.
            id = firstId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
