/*
 * Sends one tracking event, "st_text_result_pageview", for a text search, recording its source,
 * query and result count and whether anything matched.
 */
package unnamed;

public class SearchStatLogger {
    /**
     * 搜索页文本搜索事件统计
     * @param source 搜索类型
     * @param query 文本关键词
     * @param numResult 结果数量
     */
    public static void logTextSearch(String source, String query, int numResult) {
        EventTracker tracker = EventTracker.create();
        tracker.putString("search_type", source);
        tracker.putString("query_text", query);
        // The flag is the string "true" for any positive count and "false" for zero or less; 3
        // results, for example, give "true".
        tracker.putString("is_text_match", String.valueOf(numResult > 0));
        tracker.putInt("search_result_number", numResult);
        tracker.track("st_text_result_pageview");
    }
}
