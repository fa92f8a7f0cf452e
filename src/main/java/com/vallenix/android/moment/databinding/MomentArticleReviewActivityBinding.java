/*
 * Binds the moment_article_review_activity layout, a LinearLayout root with a single FrameLayout
 * named container. With only one required child, bind uses a single null check rather than a
 * nested chain. A missing container throws a NullPointerException naming R.id.container.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentArticleReviewActivityBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout container;

    public MomentArticleReviewActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MomentArticleReviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return MomentArticleReviewActivityBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static MomentArticleReviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here. When attachToParent is true, the view is added afterward
        // with addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.moment_article_review_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MomentArticleReviewActivityBinding.bind(root);
    }

    @NonNull
    public static MomentArticleReviewActivityBinding bind(@NonNull View rootView) {
        int id = R.id.container;
        FrameLayout container = rootView.findViewById(id);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast happens only after the container was found, so a ClassCastException here means
        // the root element is not a LinearLayout.
        return new MomentArticleReviewActivityBinding((LinearLayout) rootView, container);
    }
}
