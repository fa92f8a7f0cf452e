/*
 * Binds the single required button of the video_guide_known layout to a typed field, alongside its
 * ConstraintLayout root. Inflate builds the layout detached and passes it to bind, which throws a
 * NullPointerException naming guide_known if that view is missing.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class VideoGuideKnownBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerButton guideKnown;

    public VideoGuideKnownBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerButton guideKnown) {
        this.rootView = rootView;
        this.guideKnown = guideKnown;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoGuideKnownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoGuideKnownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; attaching is done by addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.video_guide_known, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoGuideKnownBinding bind(@NonNull View rootView) {
        int id = R.id.guide_known;
        RoundCornerButton guideKnown = rootView.findViewById(id);
        if (guideKnown == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a ConstraintLayout makes this cast throw ClassCastException, after
        // the child check has passed.
        return new VideoGuideKnownBinding((ConstraintLayout) rootView, guideKnown);
    }
}
