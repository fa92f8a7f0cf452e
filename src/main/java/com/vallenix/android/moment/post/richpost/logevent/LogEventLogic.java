package com.vallenix.android.moment.post.richpost.logevent;

import com.vallenix.android.business.moment.bean.Post;

import unnamed.EventTracker;

/**
 * Analytics of a rich post: its detail page is counted as the common post's is (fb_feeds_detail).
 */
public class LogEventLogic {

    public static void log(Post post, String recPage) {
        EventTracker tracker = EventTracker.getInstance();
        tracker.addParam("current_page", "帖子");
        tracker.addParam("recommend_page", recPage);
        tracker.track("fb_feeds_detail");
    }
}
