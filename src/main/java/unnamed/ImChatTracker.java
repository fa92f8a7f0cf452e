/*
 * Sends analytics events for the IM chat list. Both events carry page im_chat.list and the given
 * type as element content; they differ only in event name, one for clicks and one for exposure.
 */
package unnamed;

public class ImChatTracker {
    public static void trackChatClick(String type) {
        LogEventBuilder event = LogEventBuilder.create();
        event.put("current_page", "im_chat.list");
        event.put("element_content", type);
        event.track("fb_im_chatlist_click");
    }

    public static void trackChatExposure(String type) {
        LogEventBuilder event = LogEventBuilder.create();
        event.put("current_page", "im_chat.list");
        event.put("element_content", type);
        event.track("fb_im_exposure");
    }
}
