/*
 * Inflates or wraps the moment_zhaokao_add_counselor_banner layout and resolves its three required
 * children, bg, content and top_space, under a ConstraintLayout root. Both inflate overloads
 * finish in bind. bind looks the children up in a fixed order and stops at the first one missing,
 * throwing with that view's resource name.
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

import unnamed.ViewBinding2;

public final class MomentZhaokaoAddCounselorBannerBinding implements ViewBinding2 {
    @NonNull
    public final ImageView bg;
    @NonNull
    public final TextView content;
    @NonNull
    public final ConstraintLayout root;
    /**
     * Typed as plain View, so whatever widget carries R.id.top_space is accepted without a cast.
     */
    @NonNull
    public final View topSpace;

    public MomentZhaokaoAddCounselorBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg, @NonNull TextView content, @NonNull View topSpace) {
        this.root = rootView;
        this.bg = bg;
        this.content = content;
        this.topSpace = topSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MomentZhaokaoAddCounselorBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentZhaokaoAddCounselorBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.moment_zhaokao_add_counselor_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentZhaokaoAddCounselorBannerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a failed step it names exactly the
        // missing view.
        int id;
        View view = rootView;
        int firstId = R.id.bg;
        ImageView imageView = view.findViewById(firstId);
        if (imageView != null) {
            id = R.id.content;
            TextView textView = view.findViewById(id);
            if (textView != null) {
                id = R.id.top_space;
                View topSpace = view.findViewById(id);
                if (topSpace != null) {
                    return new MomentZhaokaoAddCounselorBannerBinding((ConstraintLayout) view, imageView, textView, topSpace);
                }
            }
        } else {
            // Only a failed bg lookup reaches this branch. Later failures fall out of the nested
            // ifs with id already set; for example, a missing content leaves id as R.id.content.
            id = firstId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
