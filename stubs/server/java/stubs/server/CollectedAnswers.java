// Part of the stand-in for the app's backend: keeps the answer books (textbooks, online lessons)
// that the app collects and uncollects from their directories, and hands the collect lists back
// with them, starting from the data files that the routes answer.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CollectedAnswers {

    /** Collecting or uncollecting one (form fields id and type). */
    public static final Pattern CHANGE = Pattern.compile(".*/souti/android/answer/collects/(add|cancel)");
    /** A collect list, paged by the id of the last item shown (startId, 0 for the first page). */
    public static final Pattern LIST = Pattern.compile(".*/souti/android/answer/collects/(textbooks|online-lessons)");

    public final Path dataDir;
    /** Type (1 textbook, 2 online lesson) to (id to whether it was last collected or uncollected). */
    public final Map<Integer, Map<Integer, Boolean>> changes = new ConcurrentHashMap<>();

    public CollectedAnswers(Path dataDir) {
        this.dataDir = dataDir;
    }

    /**
     * Keeps a collect or uncollect (and lets the routes answer it), and answers a collect list with
     * what is kept: the route's list without the ones collected or uncollected since, then the ones
     * collected since (as the answer lists describe them). Returns null where the call is not one of these or nothing is
     * kept for the list's type (the routes answer).
     */
    public String handle(String method, String path, String rawQuery, String body) throws IOException {
        Matcher change = CHANGE.matcher(path);
        if ("POST".equals(method) && change.matches()) {
            Map<String, String> form = ReciteWords.query(body);
            changes.computeIfAbsent(ReciteWords.number(form.get("type")), k -> new ConcurrentHashMap<>())
                    .put(ReciteWords.number(form.get("id")), "add".equals(change.group(1)));
            return null;
        }
        Matcher list = LIST.matcher(path);
        if (!"GET".equals(method) || !list.matches()) {
            return null;
        }
        String kind = list.group(1);
        Map<Integer, Boolean> kept = changes.get("textbooks".equals(kind) ? 1 : 2);
        if (kept == null) {
            return null;
        }
        JsonObject rsp = read("souti-collect-" + kind + ".json");
        JsonArray collected = rsp.getAsJsonArray("data");
        for (Iterator<JsonElement> it = collected.iterator(); it.hasNext(); ) {
            if (kept.containsKey(id(it.next()))) {
                it.remove();
            }
        }
        for (JsonElement item : read("souti-" + kind + ".json").getAsJsonArray("data")) {
            if (Boolean.TRUE.equals(kept.get(id(item)))) {
                collected.add(item);
            }
        }
        // A later page holds what comes after the item with the startId.
        int startId = ReciteWords.number(ReciteWords.query(rawQuery).get("startId"));
        JsonArray page = new JsonArray();
        boolean after = startId == 0;
        for (JsonElement item : collected) {
            if (after) {
                page.add(item);
            }
            after = after || id(item) == startId;
        }
        rsp.add("data", page);
        return rsp.toString();
    }

    public static int id(JsonElement item) {
        return item.getAsJsonObject().get("id").getAsInt();
    }

    public JsonObject read(String file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(file)), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
