package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * Opens a topic's page, telling it where the user came from (source). A hot query is a topic too:
 * its page is the topic page of its id.
 */
public class TopicRouter {

    public static void openTopic(Context context, long topicId, String source) {
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        // Locale.CHINESE keeps the id in ASCII digits whatever the device locale.
        builder.path(String.format(Locale.CHINESE, "/moment/topic/%d", topicId));
        builder.param("source", source);
        Router.getInstance().open(context, builder.build());
    }

    public static void openHotQuery(Context context, long topicId, String source) {
        openTopic(context, topicId, source);
    }
}
