/*
 * Gives typed access to the two children of the no-recommend pop layout, a RoundCornerButton and
 * an ImageView, under a LinearLayout root. Both inflate overloads end in bind. bind looks the
 * children up in order and throws a NullPointerException naming the first missing ID.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class MomentPositionNoRecommendPopBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundCornerButton content;

    @NonNull
    public final ImageView topIcon;

    public MomentPositionNoRecommendPopBinding(@NonNull LinearLayout rootView, @NonNull RoundCornerButton content, @NonNull ImageView topIcon) {
        this.rootView = rootView;
        this.content = content;
        this.topIcon = topIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MomentPositionNoRecommendPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving placement to the caller.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static MomentPositionNoRecommendPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root comes back for bind, and addView attaches it
        // only on request, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.moment_position_no_recommend_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentPositionNoRecommendPopBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. For example, if content is found but top_icon is not,
        // id holds top_icon when the message is built.
        int id = R.id.content;
        RoundCornerButton content = rootView.findViewById(id);
        if (content != null) {
            id = R.id.top_icon;
            ImageView topIcon = rootView.findViewById(id);
            if (topIcon != null) {
                // A root that is not a LinearLayout throws ClassCastException on this cast.
                return new MomentPositionNoRecommendPopBinding((LinearLayout) rootView, content, topIcon);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
