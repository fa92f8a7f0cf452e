package unnamed;

import com.vallenix.android.moment.topic.Topic;

/**
 * A topic's title in the topic picker, "#name#"; the parts that a search matched are highlighted
 * while the row is enabled (a topic chosen already shows plain).
 */
public class TopicTitles {

    public static CharSequence build(Topic topic, boolean enabled) {
        return TopicTextUtils.formatTopic(topic.getName(), enabled ? topic.getHighlights() : null);
    }
}
