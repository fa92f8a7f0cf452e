/*
 * Records analytics events through EventTracker: a show event carrying the course name and title,
 * and a click event that also carries the clicked element's text. Each call creates a fresh
 * tracker, fills its keys and then tracks one event.
 */
package unnamed;

public abstract class KyAppLogger {

    public static void logShow(String courseName, KyPage.TipTarget tipTarget) {
        EventTracker eventTracker = EventTracker.create();
        eventTracker.put("course_name", courseName);
        // A null target records a null title rather than failing.
        eventTracker.put("ky_title", tipTarget == null ? null : tipTarget.getTitle());
        eventTracker.track("ky_app_show");
    }

    public static void logShowByName(String courseName, String title) {
        EventTracker eventTracker = EventTracker.create();
        eventTracker.put("course_name", courseName);
        eventTracker.put("ky_title", title);
        eventTracker.track("ky_app_show");
    }

    public static void logClick(String elementContent) {
        // Course name and title are recorded as null.
        logClickWithTitle(null, null, elementContent);
    }

    public static void logClickWithTitle(String courseName, KyPage.TipTarget tipTarget, String elementContent) {
        EventTracker eventTracker = EventTracker.create();
        eventTracker.put("course_name", courseName);
        eventTracker.put("ky_title", tipTarget == null ? null : tipTarget.getTitle());
        eventTracker.put("element_content", elementContent);
        eventTracker.track("ky_app_click");
    }
}
