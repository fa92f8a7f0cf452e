/*
 * Reports teacher introduction page events through the shared event tracker: each method sets page
 * and content properties, plus the source for the show event, before sending the event by name,
 * since track uses the values set before it.
 */
package unnamed;

public class TeacherIntroTracker {
    public static void trackIntroClick(String content) {
        EventTracker tracker = EventTracker.getInstance();
        tracker.putString("current_page", "teacher_introduce_page");
        tracker.putString("element_content", content);
        tracker.track("teacher_introduce_click");
    }

    public static void trackIntroShow(String content, String source) {
        EventTracker tracker = EventTracker.getInstance();
        tracker.putString("current_page", "teacher_introduce_page");
        tracker.putString("fb_source", source);
        tracker.putString("element_content", content);
        tracker.track("teacher_introduce_show");
    }
}
