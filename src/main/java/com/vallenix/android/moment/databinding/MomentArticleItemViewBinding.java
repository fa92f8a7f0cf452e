/*
 * Binds the moment_article_item_view layout, whose LinearLayout root holds an ArticleUserInfoView,
 * an ArticleContentView, an ArticleActionsView and a divider View. Inflation goes through inflate,
 * and then bind resolves the four children in turn. The binding is created only when all four are
 * found; otherwise a NullPointerException names the first absent ID.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ArticleActionsView;
import com.vallenix.android.moment.home.feed.viewholder.ArticleContentView;
import com.vallenix.android.moment.home.feed.viewholder.ArticleUserInfoView;

import unnamed.ViewBinding2;

public final class MomentArticleItemViewBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ArticleActionsView actionsView;
    @NonNull
    public final ArticleContentView contentView;
    @NonNull
    public final View divider;
    @NonNull
    public final ArticleUserInfoView userInfoView;

    /**
     * The constructor's parameter order (actions, content, user info, divider) differs from the
     * field declaration order, so code that constructs it directly must follow the signature, not
     * the field list.
     */
    public MomentArticleItemViewBinding(@NonNull LinearLayout rootView, @NonNull ArticleActionsView actionsView, @NonNull ArticleContentView contentView, @NonNull ArticleUserInfoView userInfoView, @NonNull View divider) {
        this.rootView = rootView;
        this.actionsView = actionsView;
        this.contentView = contentView;
        this.userInfoView = userInfoView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MomentArticleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return MomentArticleItemViewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static MomentArticleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, and addView then attaches it only when attachToParent
        // is true, in which case a non-null parent is required.
        View root = inflater.inflate(R.layout.moment_article_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MomentArticleItemViewBinding.bind(root);
    }

    @NonNull
    public static MomentArticleItemViewBinding bind(@NonNull View rootView) {
        // Checks actions, content, user info, then divider. id always holds the ID of the view
        // just looked up, which is what the error path reports.
        int id = R.id.article_actions_view;
        ArticleActionsView actionsView = rootView.findViewById(id);
        if (actionsView != null) {
            id = R.id.article_content_view;
            ArticleContentView contentView = rootView.findViewById(id);
            if (contentView != null) {
                id = R.id.article_userinfo_view;
                ArticleUserInfoView userInfoView = rootView.findViewById(id);
                if (userInfoView != null) {
                    id = R.id.divider;
                    View divider = rootView.findViewById(id);
                    if (divider != null) {
                        // The cast throws ClassCastException unless the layout's root element is a
                        // LinearLayout.
                        return new MomentArticleItemViewBinding((LinearLayout) rootView, actionsView, contentView, userInfoView, divider);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
