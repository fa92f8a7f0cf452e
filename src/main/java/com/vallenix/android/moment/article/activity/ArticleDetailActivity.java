/*
 * Router target for the article detail paths: the router fills the annotated fields from the path
 * and query parameters before onCreate runs. onCreate rejects a missing id, records a start time
 * and fetches the article. It then attaches either a ZhaokaoDetailFragment or an
 * ArticleDetailFragment to the content container. The fields article and pageId are set in that
 * asynchronous callback and read by finish and onDestroy, which can run before it arrives, so both
 * must cope with a null article. finish hands the article's like, favourite and count state back
 * to the caller, and onDestroy logs the viewing time.
 */
package com.vallenix.android.moment.article.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ActionMode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.ExtendInfo;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentArticleDetailActivityBinding;
import com.vallenix.android.moment.home.feed.data.Attribute;
import com.vallenix.android.moment.home.zhaokao.ZhaokaoDetailFragment;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.ArticleLogger;
import unnamed.MomentApi;
import unnamed.FragmentResultUtils;
import unnamed.StringUtils2;

/**
 * 文章详情
 */
@Route({
        "/{device}/article/detail",
        "/{device}/article/detail/{articleId}",
        "/article/detail",
        "/{device}/article/preview/detail"})
public class ArticleDetailActivity extends BaseActivity {
    @ViewBinding
    public MomentArticleDetailActivityBinding binding;
    @PathVariable
    @RequestParam(alternate = "id")
    public long articleId;
    @RequestParam(alternate = "click_channel")
    public String clickChannel;
    @RequestParam
    public String source;
    // Set from SystemClock.elapsedRealtime() in onCreate; onDestroy subtracts it to get the
    // viewing duration in milliseconds.
    public long startTime;

    @RequestParam
    public Topic topic;
    @RequestParam
    public boolean actionEnable = true;
    @RequestParam
    public boolean favoriteEnable = true;
    @RequestParam
    public boolean shareEnable = true;
    @RequestParam
    public long commentId;
    // Copied onto the fetched article and also passed to ArticleDetailFragment.
    @RequestParam
    public long primeLectureId;
    @RequestParam
    public String pageId;
    @RequestParam
    public ExtendInfo articleExtendInfo;

    // Holds the action mode captured in onActivityModeStarted, so a second mode started while one
    // is held is left alone.
    public ActionMode actionMode = null;

    @RequestParam
    public int memberType;

    // Stays null until the fetch succeeds.
    public Article article;

    @Override
    public String getPageName() {
        return "article.detail";
    }

    // Order of choice: a caller-supplied pageId wins, then "" when there is no article, then the
    // zhaokao id for that category, else the zixun id. For example, an empty pageId with a
    // non-zhaokao article gives "vallenix.feeds.zixun.detail".
    public final String buildPageId(Article article) {
        if (!TextUtils.isEmpty(pageId)) {
            return pageId;
        } else {
            if (article == null) {
                return "";
            } else if (Article.isZhaoKao(article.getCategory())) {
                return "vallenix.feeds.zhaokao.detail";
            }
        }
        return "vallenix.feeds.zixun.detail";
    }

    @Override
    public void finish() {
        // With no loaded article no result is set, so the caller receives the default
        // RESULT_CANCELED.
        if (article != null) {
            Attribute attribute = new Attribute();
            attribute.setType(1);
            attribute.setId(article.getId());
            attribute.setFavorite(article.isFavor());
            attribute.setLike(article.isLike());
            attribute.setLikeNum(article.getLikeNum());
            attribute.setCommentNum(article.getCommentNum());

            Intent resultIntent = new Intent();
            resultIntent.putExtra("articleId", article.getId());
            // The cast selects the Parcelable overload of putExtra; it needs Attribute to
            // implement Parcelable at run time.
            resultIntent.putExtra(Attribute.class.getName(), (Parcelable) attribute);
            setResult(RESULT_OK, resultIntent);
        }
        super.finish();
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        // Cleared so that the next action mode to start is captured again.
        actionMode = null;
        super.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        // The first mode has its menu emptied so that no selection actions are offered.
        if (actionMode == null) {
            actionMode = mode;
            mode.getMenu().clear();
        }

        super.onActionModeStarted(mode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing or non-positive id ends the activity at once; finish then sets no result
        // because article is still null.
        if (articleId <= 0) {
            finish();
            return;
        }

        startTime = SystemClock.elapsedRealtime();

        MomentApi.getInstance().fetchArticle(articleId)
                .subscribe(new BaseRspObserver<Article>() {
                    @Override
                    public void onValue(@NonNull Article article) {
                        // Extend info supplied by the caller replaces whatever the server
                        // returned.
                        if (articleExtendInfo != null) {
                            article.setExtendInfo(articleExtendInfo);
                        }
                        ArticleDetailActivity.this.article = article;
                        article.setPrimeLectureId(primeLectureId);

                        // A caller-supplied pageId comes back unchanged, so only an empty one is
                        // filled in here, now that the category is known.
                        pageId = buildPageId(article);

                        // Category 1 selects the Zhaokao fragment, which gets neither actionEnable
                        // nor primeLectureId; every other category uses ArticleDetailFragment.
                        BaseFragment fragment = article.getCategory() == 1
                                ? ZhaokaoDetailFragment.newInstance(article,
                                commentId,
                                favoriteEnable,
                                shareEnable,
                                source,
                                clickChannel,
                                memberType,
                                topic,
                                pageId)
                                : ArticleDetailFragment.newInstance(article,
                                commentId,
                                actionEnable,
                                favoriteEnable,
                                shareEnable,
                                source,
                                clickChannel,
                                memberType,
                                topic,
                                pageId,
                                primeLectureId);
                        FragmentResultUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content_container, 0, false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The source goes to the log only when it equals "experience"; any other value is logged
        // as an empty string. The call runs even when the article never loaded.
        String newSource = "";
        if (StringUtils2.contentEquals(source, "experience")) {
            newSource = source;
        }
        ArticleLogger.logArticleDetail(article, SystemClock.elapsedRealtime() - startTime, 1, pageId, newSource);
    }
}
