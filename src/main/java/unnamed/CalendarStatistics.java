package unnamed;

/**
 * The course calendar's analytics: where the calendar was entered from, and what was done on it
 * (switching the day or the month, opening a course list or an episode).
 */
public final class CalendarStatistics {

    private CalendarStatistics() {
    }

    public static void trackEnter(String from) {
        EventTracker.create().put("from_page", from).log("fb_course_calendar_enter");
    }

    public static void trackAction(String action) {
        EventTracker.create().put("element_content", action).log("fb_course_calendar_click");
    }
}
