/*
 * Shows an article's title above a user-info row. Both come from a view binding that is inflated
 * in init, so the binding has to exist before bindArticle or refreshFollow is called. bindArticle
 * resets the row and renders it in full, while refreshFollow redraws only its follow state.
 */
package com.vallenix.android.moment.home.zhaokao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.databinding.MomentArticleTopViewBinding;

import unnamed.ArticleActionMenu;

public class ArticleTopView extends FbLinearLayout {

    public MomentArticleTopViewBinding binding;

    public ArticleTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ArticleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArticleTopView(Context context) {
        super(context);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // Passing true attaches the inflated layout directly to this layout, so no separate
        // addView is needed.
        binding = MomentArticleTopViewBinding.inflate(inflater, this, true);
    }

    public void bindArticle(Article article, ArticleActionMenu actionConfig) {
        binding.title.setText(article.getTitle());
        // The row is reset before the two flags are set and render runs, so state left over from
        // an earlier article does not carry over.
        binding.userInfoView.reset();
        binding.userInfoView.setForceRenderFollow(true);
        binding.userInfoView.setForbiddenRenderEnrollStatus(true);
        binding.userInfoView.render(article, actionConfig);
    }

    public void refreshFollow(Article article, ArticleActionMenu actionConfig) {
        binding.userInfoView.renderFollow(article, actionConfig);
    }
}
