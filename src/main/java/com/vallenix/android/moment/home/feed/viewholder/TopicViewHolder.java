package com.vallenix.android.moment.home.feed.viewholder;

import android.view.ViewGroup;

import com.vallenix.android.moment.topic.Topic;

import java.util.Locale;

import unnamed.Callback;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * A recommended topic in the feed: the topic row, whose tap is told to the feed and opens the
 * topic's page.
 */
public class TopicViewHolder extends unnamed.TopicViewHolder {

    public TopicViewHolder(ViewGroup parent) {
        super(parent);
    }

    public void bind(Topic topic, TopicActions actions) {
        bind(topic, clicked -> {
            if (actions != null && actions.onClick != null) {
                actions.onClick.accept(clicked);
            }
            Router.getInstance().open(itemView.getContext(), new RouteRequest.RouteBuilder()
                    .path(String.format(Locale.CHINESE, "/moment/topic/%d", clicked.getId())).build());
        });
    }

    /** What the feed does when one of its topics is tapped. */
    public static class TopicActions {
        public final Callback<Topic> onClick;

        public TopicActions(Callback<Topic> onClick) {
            this.onClick = onClick;
        }
    }
}
