/*
 * Sends analytics events for the word-reciting screens through the shared EventTracker. Each track
 * method checks its String arguments with Intrinsics.checkNotNullParameter and takes
 * EventTracker.getInstance(). It then puts one to four properties under fixed keys and calls track
 * with a fixed event name. Boolean states are turned into one of two fixed labels by getStatus
 * before they are put. All methods are static, so callers need neither INSTANCE nor any call order
 * between them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ReciteStatTracker extends KyAppLogger {

    /**
     * The single shared instance; every tracking method here is static, so none of them reads it.
     */
    public static final ReciteStatTracker INSTANCE = new ReciteStatTracker();

    /**
     * Both strings are passed to Intrinsics.checkNotNullParameter with their parameter names before any property is
     * put.
     */
    public static final void trackNewWordAdd(String pageName, String listType) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(listType, "listType");
        EventTracker tracker = EventTracker.getInstance();

        tracker.put("current_page", pageName);
        tracker.put("list_type", listType);
        tracker.track("ky_word_newword_add");
    }

    /**
     * The put calls come before track on the same tracker instance, and every method here keeps
     * that order. elementContent goes under element_content and setType under set_type.
     */
    public static final void trackFirstPageClick(String elementContent, String setType) {
        Intrinsics.checkNotNullParameter(elementContent, "elementContent");
        Intrinsics.checkNotNullParameter(setType, "setType");
        EventTracker tracker = EventTracker.getInstance();

        tracker.put("element_content", elementContent);
        tracker.put("set_type", setType);
        tracker.track("ky_word_test_firstpage_click");
    }

    public static final void trackTestListShow(String cardType, String listType) {
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        Intrinsics.checkNotNullParameter(listType, "listType");
        EventTracker tracker = EventTracker.getInstance();

        tracker.put("card_type", cardType);
        tracker.put("list_type", listType);
        tracker.track("ky_word_test_list_show");
    }


    /**
     * Single-property event: listType is sent as list_type, the same key that trackNewWordAdd and
     * trackTestListShow use.
     */
    public static final void trackListShow(String listType) {
        Intrinsics.checkNotNullParameter(listType, "listType");
        EventTracker tracker = EventTracker.getInstance();

        tracker.put("list_type", listType);
        tracker.track("ky_word_list_show");
    }

    /**
     * trackReciteShow and trackTestShow send the same book_id property and differ only in the
     * event name.
     */
    public static final void trackReciteShow(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        EventTracker tracker = EventTracker.getInstance();

        tracker.put("book_id", bookId);
        tracker.track("ky_word_recite_show");
    }

    /**
     * bookId and elementContent are put in this order before the event is tracked.
     * trackReciteFinishClick and trackFirstClickPlan send the same pair of keys under other event
     * names.
     */
    public static final void trackTestFinishClick(String bookId, String elementContent) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(elementContent, "elementContent");
        EventTracker tracker = EventTracker.getInstance();

        tracker.put("book_id", bookId);
        tracker.put("element_content", elementContent);
        tracker.track("ky_word_test_finish_click");
    }

    public static final void trackTestShow(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        EventTracker tracker = EventTracker.getInstance();

        tracker.put("book_id", bookId);
        tracker.track("ky_word_test_show");
    }

    /**
     * buttonName is stored under button_name alongside book_id.
     */
    public static final void trackClockWindowShow(String bookId, String buttonName) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        EventTracker tracker = EventTracker.getInstance();

        tracker.put("book_id", bookId);
        tracker.put("button_name", buttonName);
        tracker.track("ky_word_clock_window_show");
    }

    /**
     * tiCourse is stored under course_name rather than a key of its own name. plan becomes
     * plan_status through getStatus, so true is sent as getStatus's first label.
     */
    public static final void trackFirstPageCourseClick(String tiCourse, String elementContent, boolean plan) {
        Intrinsics.checkNotNullParameter(tiCourse, "tiCourse");
        Intrinsics.checkNotNullParameter(elementContent, "elementContent");
        EventTracker tracker = EventTracker.getInstance();

        tracker.put("course_name", tiCourse);
        tracker.put("element_content", elementContent);
        tracker.put("plan_status", getStatus(plan));
        tracker.track("ky_word_firstpage_click");
    }

    /**
     * Sends four properties, the most of any method here. Both booleans go through getStatus, so
     * for example plan=true and remind=false give plan_status and remind_status different labels.
     */
    public static final void trackShow(String tiCourse, String bookId, boolean plan, boolean remind) {
        Intrinsics.checkNotNullParameter(tiCourse, "tiCourse");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        EventTracker tracker = EventTracker.getInstance();

        tracker.put("course_name", tiCourse);
        tracker.put("book_id", bookId);
        tracker.put("plan_status", getStatus(plan));
        tracker.put("remind_status", getStatus(remind));
        tracker.track("ky_word_show");
    }

    /**
     * Sends only element_content; no book id is attached.
     */
    public static final void trackAdjustPlanClick(String elementContent) {
        Intrinsics.checkNotNullParameter(elementContent, "elementContent");
        EventTracker tracker = EventTracker.getInstance();

        tracker.put("element_content", elementContent);
        tracker.track("ky_word_adjust_plan_click");
    }

    public static final void trackFirstClickPlan(String bookId, String elementContent) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(elementContent, "elementContent");
        EventTracker tracker = EventTracker.getInstance();

        tracker.put("book_id", bookId);
        tracker.put("element_content", elementContent);
        tracker.track("ky_word_first_click_plan");
    }

    public static final void trackFirstClickBook(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        EventTracker tracker = EventTracker.getInstance();

        tracker.put("book_id", bookId);
        tracker.track("ky_word_first_click_book");
    }

    /**
     * pageName goes under current_page, the key that trackNewWordAdd also uses.
     */
    public static final void trackFirstShow(String pageName) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        EventTracker tracker = EventTracker.getInstance();

        tracker.put("current_page", pageName);
        tracker.track("ky_word_first_show");
    }

    /**
     * The status argument is sent as book_status; it is checked only for null, not for its
     * content.
     */
    public static final void trackBookStackClick(String bookId, String status) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(status, "status");
        EventTracker tracker = EventTracker.getInstance();

        tracker.put("book_id", bookId);
        tracker.put("book_status", status);
        tracker.track("ky_word_book_stack_click");
    }

    /**
     * The only method without a null check, since its sole argument is a primitive boolean.
     */
    public static final void trackCalendarShow(boolean plan) {
        EventTracker tracker = EventTracker.getInstance();

        tracker.put("plan_status", getStatus(plan));
        tracker.track("ky_word_calendar_show");
    }

    public static final void trackReciteFinishClick(String bookId, String elementContent) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(elementContent, "elementContent");
        EventTracker tracker = EventTracker.getInstance();

        tracker.put("book_id", bookId);
        tracker.put("element_content", elementContent);
        tracker.track("ky_word_recite_finish_click");
    }

    /**
     * Maps true to the first label and false to the second. Every boolean property in this class
     * is sent through it, so changing these strings changes the values of plan_status and
     * remind_status everywhere.
     */
    public static final String getStatus(boolean enabled) {
        return enabled ? "开启" : "关闭";
    }
}
