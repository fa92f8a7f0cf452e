package unnamed;

/**
 * Events of the search history screen.
 */
public class SearchLogger {

    /**
     * A delete of history records.
     * @param searchType 图片搜题 or 文本搜题
     * @param from the dialog it was confirmed in (清空弹窗 for clearing all)
     * @param count the records picked, 0 when all were cleared
     */
    public static void logDelete(String searchType, String from, int count) {
        EventTracker tracker = EventTracker.create();
        tracker.putString("search_type", searchType);
        tracker.putString("delete_type", from);
        tracker.putInt("delete_number", count);
        tracker.track("st_searchrecord_delete");
    }
}
