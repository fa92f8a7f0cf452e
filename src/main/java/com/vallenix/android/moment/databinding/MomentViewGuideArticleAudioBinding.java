/*
 * Inflates or wraps the moment_view_guide_article_audio layout, whose root must be a
 * ConstraintLayout. The binding exposes only that root, so bind performs no child lookups.
 * inflate(inflater) delegates with no parent, leaving the view unattached.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentViewGuideArticleAudioBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout root;

    public MomentViewGuideArticleAudioBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MomentViewGuideArticleAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentViewGuideArticleAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent provide layout params.
        // Attaching is left to the addView call, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.moment_view_guide_article_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentViewGuideArticleAudioBinding bind(@NonNull View rootView) {
        // With this guard, a null rootView throws a NullPointerException naming "rootView" instead
        // of reaching the cast.
        if (rootView != null) {
            return new MomentViewGuideArticleAudioBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
