/*
 * Shows the article body as the first page inside ZhaokaoDetailFragment. It puts its comment
 * actions in the parent's shared bar and hides its own.
 */
package com.vallenix.android.moment.home.zhaokao;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.article.activity.ArticleDetailFragment;
import com.vallenix.android.moment.comment.CommentActionsView;
import com.vallenix.android.moment.topic.Topic;

public class ZhaokaoDetailArticleFragment extends ArticleDetailFragment {

    public static ZhaokaoDetailArticleFragment newInstance(Article article, long commentId, boolean favoriteEnabled, boolean shareEnabled, String source, String clickChannel, int memberType, Topic topic, String pageId) {

        // The arguments match the parent's, except for a fixed true in the third slot and a
        // trailing 0L. Callers cannot change those two values.
        Bundle bundle = ArticleDetailFragment.createArguments(article, commentId, true, favoriteEnabled, shareEnabled, source, clickChannel, memberType, topic, pageId, 0L);

        ZhaokaoDetailArticleFragment fragment = new ZhaokaoDetailArticleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommentActionsView getCommentActionsView() {
        // Any other parent is rejected with a RuntimeException, because the cast below needs
        // ZhaokaoDetailFragment's binding.
        if (!(getParentFragment() instanceof ZhaokaoDetailFragment)) {
            throw new RuntimeException("Parent fragment should be ZhaokaoDetailFragment");
        }
        // The fragment's own bar is hidden, so only the parent's bar, which stays pinned outside
        // the pager, is shown.
        binding.commentActionsView.setVisibility(View.GONE);
        return ((ZhaokaoDetailFragment) getParentFragment()).binding.commentActionsView;
    }
}
