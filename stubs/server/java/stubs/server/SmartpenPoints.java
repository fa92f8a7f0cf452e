// Part of the stand-in for the app's backend: keeps the smart pen points that the app appends
// (POST /android/smartpen/points, a JSON array of points), and answers each point in the order sent:
// a point on a page (its page_id and paper_type set) is taken under a new id (status 0, autoIncrIdx),
// a point on no page is refused as invalid (status 1).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public final class SmartpenPoints {

    public static final Pattern APPEND = Pattern.compile(".*/android/smartpen/points/?");

    /** The points taken, as sent, in the order they came. */
    public final List<JsonObject> points = new ArrayList<>();
    public final AtomicLong nextId = new AtomicLong(1);

    /** The answer to an append, each point kept or refused; null for other calls. */
    public synchronized String handle(String method, String path, String body) {
        if (!"POST".equals(method) || !APPEND.matcher(path).matches()) {
            return null;
        }
        JsonArray answers = new JsonArray();
        for (JsonElement element : JsonParser.parseString(body).getAsJsonArray()) {
            JsonObject point = element.getAsJsonObject();
            JsonObject answer = new JsonObject();
            boolean onPage = point.has("page_id") && point.get("page_id").getAsLong() != 0 && point.has("paper_type");
            answer.addProperty("status", onPage ? 0 : 1);
            if (onPage) {
                points.add(point);
                answer.addProperty("autoIncrIdx", nextId.getAndIncrement());
            }
            answers.add(answer);
        }
        return "{\"code\":1,\"msg\":\"\",\"data\":" + answers + "}";
    }
}
