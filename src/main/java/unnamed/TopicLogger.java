package unnamed;

import com.vallenix.android.moment.topic.Topic;

/**
 * User-action events of a topic, built as PostStatistics builds a post's (target type 8).
 */
public class TopicLogger {

    /** A click on the topic from the given channel. */
    public static void log(Topic topic, int clickChannel, String pageId) {
        send(topic, 2, clickChannel, pageId);
    }

    public static void send(Topic topic, int reportEvent, Integer clickChannel, String pageId) {
        if (topic == null) {
            return;
        }
        EventBuilder2 event = EventFactory.createBase();
        event.putNumber("targetType", 8);
        event.putNumber("targetId", topic.getId());
        if (clickChannel != null) {
            event.putNumber("clickChannel", clickChannel);
        }
        EventBuilder2 builder = EventFactory.create(reportEvent);
        builder.merge(event);
        builder.putString("pageId", pageId);
        PostStatistics.send(builder, pageId, null);
    }
}
