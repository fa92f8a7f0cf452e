/*
 * When a push opens an article detail, sends one fb_push_article_open event carrying the article's
 * id, its title and the page id.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Article;

/**
 * Tracks an article detail that a push message opened.
 */
public final class ArticlePushTracker {

    public static void track(Article article, String pageId) {
        // A null article sends no event.
        if (article == null) {
            return;
        }
        EventTracker.newEvent()
                .putNumber("article_id", article.getId())
                .put("article_title", article.getTitle())
                .put("page_id", pageId)
                .send("fb_push_article_open");
    }
}
