/*
 * Builds and uploads user-action analytics events for a post. Each report method creates base
 * fields with buildPostParams, adds its own fields, and then calls wrapSubject, which creates an
 * event of the given code, adds subjectType 3 and merges the base fields into it. pageId is added
 * to the wrapped event, and send passes it to UserActionUploader. A null post means nothing is
 * sent.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.LinkStatisticInfo;

public class PostStatistics {

    /**
     * @param clickFrom 点击来源
     */
    public static void reportPostClick(Post post, int clickChannel, String pageId, String clickFrom) {
        if (post == null) {
            return;
        }
        EventBuilder2 builder = buildPostParams(post);
        builder.putNumber("clickChannel", clickChannel);
        if (!TextUtils.isEmpty(clickFrom)) {
            builder.putString("clickFrom", clickFrom);
        }

        // The event codes are 2 for a post click, 32 for a link click, 17 for a reason, 3 for a
        // page view, 4 for a share and 11 for a duration.
        builder = wrapSubject(2, builder);
        builder.putString("pageId", pageId);
        send(builder, pageId, null);
    }

    /**
     * ls is read without a null check, so it must not be null. Its click channel and target URL
     * take the place of the plain click channel.
     */
    public static void reportLinkClick(Post post, LinkStatisticInfo ls, String pageId, String clickFrom) {
        if (post == null) {
            return;
        }
        EventBuilder2 builder = buildPostParams(post);
        builder.putNumber("clickChannel", ls.clickChannel);
        builder.putString("targetUrl", ls.targetUrl);
        if (!TextUtils.isEmpty(clickFrom)) {
            builder.putString("clickFrom", clickFrom);
        }

        builder = wrapSubject(32, builder);
        builder.putString("pageId", pageId);
        send(builder, pageId, null);
    }

    public static EventBuilder2 wrapSubject(int reportEvent, EventBuilder2 event) {
        // The returned builder is a new event. The given builder's fields are merged into it after
        // subjectType, so callers must use the return value.
        EventBuilder2 builder = EventFactory.create(reportEvent);
        builder.putNumber("subjectType", 3);
        builder.merge(event);
        return builder;
    }

    public static EventBuilder2 buildPostParams(Post post) {
        EventBuilder2 event = EventFactory.createBase();
        event.putNumber("targetType", 3);
        event.putNumber("targetId", post.getId());
        // When a post has no extend info, reqId is set to -1 instead of being left out.
        if (post.getExtendInfo() != null) {
            event.putNumber("reqId", post.getExtendInfo().getReqId());
        } else {
            event.putNumber("reqId", -1);
        }
        return event;
    }

    public static void reportReason(Post post, int action) {
        // Sends claimId 0, so reasonSpecific is left out, and no observer is passed.
        reportReasonWithCallback(post, action, 0, null);
    }

    public static void reportReasonWithCallback(Post post, int action, int claimId, Observer o) {
        if (post == null) {
            return;
        }
        EventBuilder2 builder = buildPostParams(post);
        builder.putNumber("reason", action);
        // reasonSpecific is added only for positive claim ids. Reason events never carry a pageId
        // and are sent with a null page id.
        if (claimId > 0) {
            builder.putNumber("reasonSpecific", claimId);
        }
        builder = wrapSubject(17, builder);
        send(builder, null, o);
    }

    public static void reportPageView(Post post, String pageId) {
        if (post == null) {
            return;
        }
        EventBuilder2 builder = buildPostParams(post);
        builder = wrapSubject(3, builder);
        builder.putString("pageId", pageId);

        send(builder, pageId, null);
    }

    /** A share of the post from the page (user-action event 4). */
    public static void logShare(Post post, String pageId) {
        if (post == null) {
            return;
        }
        // The same steps as reportPageView, written in one expression.
        EventBuilder2 builder = wrapSubject(4, buildPostParams(post));
        builder.putString("pageId", pageId);
        send(builder, pageId, null);
    }

    /**
     * @param duration 浏览时长，毫秒，上报时向上取整为秒
     * @param clickFrom 点击来源
     */
    public static void reportDuration(Post post, long duration, int clickChannel, String pageId, String clickFrom) {
        if (post == null) {
            return;
        }
        EventBuilder2 builder = buildPostParams(post);
        builder.putNumber("clickChannel", clickChannel);
        // Milliseconds are rounded up to whole seconds: 1500 gives 2, 1000 gives 1 and 0 gives 0.
        builder.putNumber("duration", (long) Math.ceil(duration * 1f / 1000));
        if (!TextUtils.isEmpty(clickFrom)) {
            builder.putString("clickFrom", clickFrom);
        }

        builder = wrapSubject(11, builder);
        builder.putString("pageId", pageId);
        send(builder, pageId, null);
    }

    public static void send(EventBuilder2 builder, String pageId, Observer o) {
        UserActionUploader.uploadWithCallback(builder, pageId, o);
    }
}
