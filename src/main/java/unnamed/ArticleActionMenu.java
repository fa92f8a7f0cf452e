/*
 * Holds five optional per-article callbacks for share, collect, comment, opening the detail and
 * opening the column. A builder collects them. When it is given an Activity or Fragment host, it
 * fills in default callbacks that route to the article detail page and to the column's article
 * list. Those defaults pick the Router entry point from the host's type when they run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.moment.bean.Article;

import java.util.Locale;

/**
 * Every callback is fixed at construction, and any of them may be null when the builder neither
 * set it nor filled in a default.
 */
public class ArticleActionMenu {

    public final ArticlePredicate<Article, Boolean> onShare;
    public final ArticlePredicate<Article, Boolean> onCollect;
    public final ArticlePredicate<Article, Boolean> onComment;
    public final ArticlePredicate<Article, Boolean> onOpenDetail;
    public final ArticlePredicate<Article, Boolean> onOpenColumn;

    public ArticleActionMenu(
            ArticlePredicate<Article, Boolean> onShare,
            ArticlePredicate<Article, Boolean> onCollect,
            ArticlePredicate<Article, Boolean> onComment,
            ArticlePredicate<Article, Boolean> onOpenDetail,
            ArticlePredicate<Article, Boolean> onOpenColumn
    ) {
        this.onShare = onShare;
        this.onCollect = onCollect;
        this.onComment = onComment;
        this.onOpenDetail = onOpenDetail;
        this.onOpenColumn = onOpenColumn;
    }

    /**
     * A mutable builder whose setters return this for chaining. Its fields are overwritten by
     * buildWith when defaults are filled in.
     */
    public static class ArticleActionBuilder {
        public ArticlePredicate<Article, Boolean> onShare;
        public ArticlePredicate<Article, Boolean> onCollect;
        public ArticlePredicate<Article, Boolean> onComment;
        public ArticlePredicate<Article, Boolean> onOpenDetail;
        public ArticlePredicate<Article, Boolean> onOpenColumn;

        public ArticleActionBuilder() {
        }

        public ArticleActionBuilder setOnShare(ArticlePredicate<Article, Boolean> onShare) {
            this.onShare = onShare;
            return this;
        }

        public ArticleActionBuilder setOnComment(ArticlePredicate<Article, Boolean> onComment) {
            this.onComment = onComment;
            return this;
        }

        public ArticleActionBuilder setOnCollect(ArticlePredicate<Article, Boolean> onCollect) {
            this.onCollect = onCollect;
            return this;
        }

        public ArticleActionBuilder setOnOpenDetail(ArticlePredicate<Article, Boolean> onOpenDetail) {
            this.onOpenDetail = onOpenDetail;
            return this;
        }

        public ArticleActionBuilder setOnOpenColumn(ArticlePredicate<Article, Boolean> onOpenColumn) {
            this.onOpenColumn = onOpenColumn;
            return this;
        }

        /**
         * Passes a null host, so no defaults are filled in: the detail and column callbacks stay
         * null unless they were set explicitly.
         */
        public ArticleActionMenu build() {
            return forFragment(null);
        }

        public ArticleActionMenu forActivity(Activity activity) {
            return buildWith(activity);
        }

        public ArticleActionMenu forFragment(Fragment fragment) {
            return buildWith(fragment);
        }

        /**
         * Defaults fill only slots that are still null, so explicitly set callbacks win. Because
         * the defaults are stored in the builder's own fields, a later build on the same builder
         * keeps the lambdas bound to the first host.
         */
        public final ArticleActionMenu buildWith(Object host) {
            if (host != null && onOpenDetail == null) {
                onOpenDetail = article -> {
                    RouteRequest.Builder navigator = new RouteRequest.Builder();
                    // The article id is appended to the path, for example id 42 gives
                    // /moment/article/detail/42. The extend info goes along as a parameter, and
                    // request code 1991 lets the host match the returned result.
                    navigator.uri(String.format(Locale.getDefault(), "/moment/article/detail/%s", article.getId()));
                    navigator.param("articleExtendInfo", article.getExtendInfo());
                    navigator.requestCode(1991);
                    return startRoute(host, navigator.build());
                };
            }

            if (host != null && onOpenColumn == null) {
                onOpenColumn = article -> {
                    RouteRequest.Builder navigator = new RouteRequest.Builder();
                    navigator.uri("/moment/column/article_list/page");
                    // getSourceInfo() is dereferenced only when the callback runs, not at build
                    // time. Request code 2001 distinguishes this route's result from the detail
                    // route's.
                    navigator.param("sourceId", article.getSourceInfo().getId());
                    navigator.requestCode(2001);
                    return startRoute(host, navigator.build());
                };
            }

            return new ArticleActionMenu(onShare, onCollect, onComment, onOpenDetail, onOpenColumn);
        }

        /**
         * Activity is checked first and routed as a Context, and Fragment goes through
         * routeFromFragment. Any other host object makes the default callbacks return false
         * without routing.
         */
        public final boolean startRoute(Object host, RouteRequest request) {
            if (host instanceof Activity) {
                return Router.getInstance().routeFromContext((Context) host, request);
            }

            if (host instanceof Fragment) {
                return Router.getInstance().routeFromFragment((Fragment) host, request);
            }

            return false;
        }
    }


}
