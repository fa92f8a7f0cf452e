/*
 * Binds the moment_article_top_view layout, a ConstraintLayout root holding a title TextView and
 * an ArticleUserInfoView. Both inflate overloads finish in bind, which finds the title first and
 * then the user info view. It produces a binding only when both exist.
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
import com.vallenix.android.moment.home.feed.viewholder.ArticleUserInfoView;

import unnamed.ViewBinding2;

public final class MomentArticleTopViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final ArticleUserInfoView userInfoView;

    public MomentArticleTopViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull ArticleUserInfoView userInfoView) {
        this.rootView = rootView;
        this.title = title;
        this.userInfoView = userInfoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MomentArticleTopViewBinding inflate(@NonNull LayoutInflater inflater) {
        return MomentArticleTopViewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static MomentArticleTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the parent only informs layout params. Attachment happens below
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.moment_article_top_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MomentArticleTopViewBinding.bind(root);
    }

    @NonNull
    public static MomentArticleTopViewBinding bind(@NonNull View rootView) {
        // If title is missing, the user info lookup is skipped and id stays R.id.title. If only
        // userinfo_view is missing, id has moved on to R.id.userinfo_view, so the message reflects
        // whichever lookup failed first.
        int id = R.id.title;
        TextView title = rootView.findViewById(id);
        if (title != null) {
            id = R.id.userinfo_view;
            ArticleUserInfoView userInfoView = rootView.findViewById(id);
            if (userInfoView != null) {
                // The cast throws ClassCastException if the root element is not a
                // ConstraintLayout.
                return new MomentArticleTopViewBinding((ConstraintLayout) rootView, title, userInfoView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
