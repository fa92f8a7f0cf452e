package unnamed;

import com.vallenix.android.business.moment.bean.Article;

/**
 * Reports each article of a list as seen (a view event, 3) the first time its row comes on
 * screen, under the list's feeds tag.
 */
public class ArticleRequestHelper extends ImpressionTracker {

    @Override
    public void report(Object item) {
        if (item instanceof Article) {
            ArticleLogger.send(3, ArticleLogger.buildParams((Article) item), pageId);
        }
    }
}
