package unnamed;

import com.vallenix.android.business.moment.bean.Post;

/**
 * Reports each post of a list as seen (PostStatistics.reportPageView) the first time its row comes
 * on screen, under the list's feeds tag.
 */
public class PostRequestHelper extends ImpressionTracker {

    @Override
    public void report(Object item) {
        if (item instanceof Post) {
            PostStatistics.reportPageView((Post) item, pageId);
        }
    }
}
