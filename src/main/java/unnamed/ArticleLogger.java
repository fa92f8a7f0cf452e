package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.moment.bean.Article;

/**
 * User-action events of an article, built as PostStatistics builds a post's (target type 1).
 */
public class ArticleLogger {

    public static void logClick(Article article, int clickChannel, String pageId, String clickFrom) {
        EventBuilder2 event = buildParams(article);
        if (event == null) {
            return;
        }
        event.putNumber("clickChannel", clickChannel);
        if (!TextUtils.isEmpty(clickFrom)) {
            event.putString("clickFrom", clickFrom);
        }
        send(2, event, pageId);
    }

    public static EventBuilder2 buildParams(Article article) {
        if (article == null) {
            return null;
        }
        EventBuilder2 event = EventFactory.createBase();
        event.putNumber("targetType", 1);
        event.putNumber("targetId", article.getId());
        event.putNumber("reqId", article.getExtendInfo() != null ? article.getExtendInfo().getReqId() : -1);
        return event;
    }

    public static void send(int reportEvent, EventBuilder2 event, String pageId) {
        EventBuilder2 builder = EventFactory.create(reportEvent);
        builder.merge(event);
        builder.putString("pageId", pageId);
        PostStatistics.send(builder, pageId, null);
    }

    /** A reason given against the article (user-action event 17), as PostStatistics gives one for a post. */
    public static void reportReason(Article article, int reason) {
        EventBuilder2 event = buildParams(article);
        if (event == null) {
            return;
        }
        event.putNumber("reason", reason);
        EventBuilder2 builder = EventFactory.create(17);
        builder.merge(event);
        PostStatistics.send(builder, null, null);
    }

    /** A share of the article from the page (user-action event 4). */
    public static void logShare(Article article, String pageId) {
        EventBuilder2 event = buildParams(article);
        if (event != null) {
            send(4, event, pageId);
        }
    }

    /** The time spent on the article's detail (user-action event 11), rounded up to seconds. */
    public static void logArticleDetail(Article article, long duration, int clickChannel, String pageId, String clickFrom) {
        EventBuilder2 event = buildParams(article);
        if (event == null) {
            return;
        }
        event.putNumber("clickChannel", clickChannel);
        event.putNumber("duration", (long) Math.ceil(duration * 1f / 1000));
        if (!TextUtils.isEmpty(clickFrom)) {
            event.putString("clickFrom", clickFrom);
        }
        send(11, event, pageId);
    }
}
