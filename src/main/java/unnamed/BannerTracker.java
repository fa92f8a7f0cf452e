/*
 * Each typed method turns its item into a kind label and an id and calls track(). track() adds the
 * tab id, kind and id, plus the common parameters, to the EventTracker singleton and then sends
 * the event.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.topic.Topic;

/**
 * Events of the feed's pinned (banner) items: the event with the feed tab and the item's kind and
 * id.
 */
public class BannerTracker {

    public static void trackPost(String event, int tabId, Post post) {
        track(event, tabId, "动态", post.getId());
    }

    public static void trackArticle(String event, int tabId, Article article) {
        track(event, tabId, "资讯文章", article.getId());
    }

    public static void trackTopic(String event, int tabId, Topic topic) {
        track(event, tabId, "话题", topic.getId());
    }

    public static void track(String event, int tabId, String type, long id) {
        // The parameters go onto the shared tracker just before track(event), so that event is the
        // one that carries them.
        EventTracker tracker = EventTracker.getInstance();
        tracker.addParam("tab_id", tabId);
        tracker.addParam("banner_type", type);
        tracker.addParam("banner_id", id);
        tracker.addCommonParams();
        tracker.track(event);
    }
}
