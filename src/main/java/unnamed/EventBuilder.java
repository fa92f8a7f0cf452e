package unnamed;

import com.vallenix.android.business.ke.data.Episode;

/**
 * Analytics events of the player screens: each carries the episode and the page's layout codes
 * (content width and height, as the screen reports them).
 */
public final class EventBuilder {

    private EventBuilder() {
    }

    public static EventTracker create(Episode episode, int contentWidth, int contentHeight) {
        return EventTracker.create()
                .put("episode_id", episode.getId())
                .put("biz_id", episode.getBizId())
                .put("biz_type", episode.getBizType())
                .put("content_width", contentWidth)
                .put("content_height", contentHeight);
    }

    /** Sends event at once; a null elementContent is left out. */
    public static void track(Episode episode, String event, String elementContent, int contentWidth, int contentHeight) {
        create(episode, contentWidth, contentHeight).put("element_content", elementContent).send(event);
    }
}
