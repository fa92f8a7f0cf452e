package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Column;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentArticleItemUserInfoViewBinding;

import unnamed.ArticleActionMenu;
import unnamed.ImageLoader;
import unnamed.StringUtils2;
import unnamed.TypedRequestBuilder;

/**
 * The head of an article card: the column that published it (icon and name, a tap opens the
 * column), or the article's source when it has no column.
 */
public class ArticleUserInfoView extends FrameLayout {

    public MomentArticleItemUserInfoViewBinding binding;

    // The detail's head shows the column's follow button; a card shows none.
    public boolean forceRenderFollow;
    public boolean forbiddenRenderEnrollStatus;

    public ArticleUserInfoView(Context context) {
        this(context, null);
    }

    public ArticleUserInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.moment_article_item_user_info_view, this);
        binding = MomentArticleItemUserInfoViewBinding.bind(this);
    }

    public void bind(Article article, ArticleActionMenu menu) {
        Column column = article.getSourceInfo();
        String name = column != null && !StringUtils2.isEmpty(column.getName()) ? column.getName() : article.getSource();
        binding.name.setText(name);
        String icon = column == null ? null : column.getIcon();
        ImageLoader.with(binding.avatar)
                .load(StringUtils2.isEmpty(icon) ? (Object) R.drawable.user_avatar_default : icon)
                .apply(new TypedRequestBuilder().circleCrop()
                        .placeholder(R.drawable.user_avatar_default))
                .into(binding.avatar);
        // The list shows no follow button or enrolment state on an article's head; the feedback
        // entry shows where the menu has one (onShare), as ZhaokaoView's does.
        binding.followButton.setVisibility(View.GONE);
        binding.enrollStatus.setVisibility(View.GONE);
        binding.feedback.setVisibility(menu != null && menu.onShare != null ? View.VISIBLE : View.GONE);
        binding.feedback.setOnClickListener(v -> menu.onShare.apply(article));
        View.OnClickListener openColumn = v -> {
            if (menu != null && menu.onOpenColumn != null) {
                menu.onOpenColumn.apply(article);
            }
        };
        binding.avatar.setOnClickListener(openColumn);
        binding.name.setOnClickListener(openColumn);
    }

    /** Clears the render flags, so that each article's head sets its own. */
    public void reset() {
        forceRenderFollow = false;
        forbiddenRenderEnrollStatus = false;
    }

    public void setForceRenderFollow(boolean forceRenderFollow) {
        this.forceRenderFollow = forceRenderFollow;
    }

    public void setForbiddenRenderEnrollStatus(boolean forbiddenRenderEnrollStatus) {
        this.forbiddenRenderEnrollStatus = forbiddenRenderEnrollStatus;
    }

    /** The head as bind shows it, with the follow button and the enrolment state as the flags say. */
    public void render(Article article, ArticleActionMenu menu) {
        bind(article, menu);
        if (!forbiddenRenderEnrollStatus && Article.isZhaoKao(article.getCategory())) {
            binding.enrollStatus.setText(ZhaokaoView.getEnrollStatusText(article.getEnrollStatus()));
            binding.enrollStatus.setTextColor(ZhaokaoView.getStatusTextColor(getContext(), article.getEnrollStatus()));
            binding.enrollStatus.setVisibility(View.VISIBLE);
        }
        if (forceRenderFollow) {
            renderFollow(article, menu);
        }
    }

    /** Shows whether the column is followed; a tap hands the article to the menu's follow action (onComment). */
    public void renderFollow(Article article, ArticleActionMenu menu) {
        Column column = article.getSourceInfo();
        if (column == null) {
            binding.followButton.setVisibility(View.GONE);
            return;
        }
        binding.followButton.setVisibility(View.VISIBLE);
        if (column.isInterest()) {
            binding.followButton.showFollowed();
        } else {
            binding.followButton.showFollow();
        }
        binding.followButton.setOnClickListener(v -> {
            if (menu != null && menu.onComment != null) {
                menu.onComment.apply(article);
            }
        });
    }

    public void setFollowBackgroundResource(int resId) {
        binding.followButton.setBackgroundResource(resId);
    }
}
