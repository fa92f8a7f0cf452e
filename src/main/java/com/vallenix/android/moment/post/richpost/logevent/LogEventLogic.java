package com.vallenix.android.moment.post.richpost.logevent;

import com.vallenix.android.business.moment.bean.Post;

import unnamed.EventTracker;

/**
 * Analytics of a rich post: its detail page is counted as the common post's is (fb_feeds_detail),
 * and the editor's button that opens it.
 */
public class LogEventLogic {

    public static void log(Post post, String recPage) {
        EventTracker tracker = EventTracker.getInstance();
        tracker.addParam("current_page", "帖子");
        tracker.addParam("recommend_page", recPage);
        tracker.track("fb_feeds_detail");
    }

    /** The editor's rich post button was pressed. */
    public static void logRichPostClick() {
        EventTracker.getInstance().track("fb_rich_post_click");
    }
}
