package unnamed;

/**
 * The teacher picker's analytics: the panel shown and the taps on it, with the content they are for
 * and the page that opened the picker.
 */
public class SelectTeacherPresenter {
    public final long contentId;
    public final String contentTitle;
    public final String from;

    public SelectTeacherPresenter(long contentId, String contentTitle, String from) {
        this.contentId = contentId;
        this.contentTitle = contentTitle;
        this.from = from;
    }

    public void trackShow() {
        event().log("fb_sales_select_teacher_show");
    }

    public void trackClick(String element) {
        event().put("element_content", element).log("fb_sales_select_teacher_click");
    }

    private EventTracker event() {
        return EventTracker.create()
                .put("content_id", contentId)
                .put("content_title", contentTitle)
                .put("from_page", from);
    }
}
