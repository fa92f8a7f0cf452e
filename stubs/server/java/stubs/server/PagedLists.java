// Part of the stand-in for the app's backend: answers the lists that the app pages by "start" and
// "len" one page at a time from the whole list in their data file, with the list's total, and those
// that it pages by a cursor from the row after the one the cursor names, as the backend would.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class PagedLists {

    /** The lists paged so: a lecture's episodes (the download picker asks on from the rows it has). */
    public static final Pattern PAGED = Pattern.compile(".*/android/[^/]+/v3/my/lectures/[^/]+/episodes(_v2)?/?");

    /** The lists paged by the id of the last row had ("next_id", 0 for the first page): a sales page's comments. */
    public static final Pattern CURSOR_PAGED = Pattern.compile(".*/android/v3/content_comments/?");

    private PagedLists() {
    }

    /**
     * The answer with its list cut to the rows from start, at most len of them (or, for a list paged
     * by a cursor, to the rows after it); the answer as it is where the path is no paged list or the
     * call names no page.
     */
    public static String page(String path, String rawQuery, String answer) throws IOException {
        Map<String, String> query = ReciteWords.query(rawQuery);
        if (CURSOR_PAGED.matcher(path).matches() && query.containsKey("next_id")) {
            JsonObject rsp = JsonParser.parseString(answer).getAsJsonObject();
            int cursor = ReciteWords.number(query.get("next_id"));
            JsonArray page = new JsonArray();
            boolean after = cursor == 0;
            for (JsonElement row : rsp.getAsJsonArray("data")) {
                if (after) {
                    page.add(row);
                }
                after |= row.getAsJsonObject().get("id").getAsInt() == cursor;
            }
            rsp.add("data", page);
            return rsp.toString();
        }
        if (!PAGED.matcher(path).matches() || !query.containsKey("start") || !query.containsKey("len")) {
            return answer;
        }
        JsonObject rsp = JsonParser.parseString(answer).getAsJsonObject();
        JsonArray all = rsp.getAsJsonArray("data");
        rsp.addProperty("total", all.size());
        rsp.add("data", rows(all.asList(), query));
        return rsp.toString();
    }

    /** Rows of the items from start, at most count of them. */
    public static JsonArray rows(List<? extends JsonElement> items, int start, int count) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, start); i < items.size() && i < start + count; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    /** The rows from the call's "start", at most "len" of them (all where the call names no page). */
    public static JsonArray rows(List<? extends JsonElement> items, Map<String, String> query) {
        return rows(items, ReciteWords.number(query.get("start")),
                query.containsKey("len") ? ReciteWords.number(query.get("len")) : items.size());
    }

    /** The call's page of the items, with their total, in the backend's envelope. */
    public static String answer(List<? extends JsonElement> items, Map<String, String> query) {
        JsonObject rsp = new JsonObject();
        rsp.addProperty("code", 1);
        rsp.addProperty("msg", "");
        rsp.addProperty("total", items.size());
        rsp.add("data", rows(items, query));
        return rsp.toString();
    }
}
