// Part of the stand-in for the app's backend: keeps the answer books (textbooks, online lessons)
// that the app collects and uncollects from their directories, and hands the collect lists back
// with them, starting from the data files that the routes answer; a directory says whether its
// answer book is collected, and holds that book's own chapters.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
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
    /** A textbook's or online lesson's directory, whose collected flag follows the collect list. */
    public static final Pattern DIRECTORY = Pattern.compile(".*/souti/android/answer/(textbooks|online-lessons)/(\\d+)/directory");

    public final Path dataDir;
    /** Type (1 textbook, 2 online lesson) to (id to whether it was last collected or uncollected). */
    public final Map<Integer, Map<Integer, Boolean>> changes = new ConcurrentHashMap<>();

    public CollectedAnswers(Path dataDir) {
        this.dataDir = dataDir;
    }

    /**
     * Keeps a collect or uncollect (and lets the routes answer it), and answers a collect list with
     * what is kept: the route's list without the ones collected or uncollected since, then the ones
     * collected since (as the answer lists describe them); answers a directory with its collected flag. Returns null
     * where the call is not one of these or nothing is kept for the list's type (the routes answer).
     */
    public String handle(String method, String path, String rawQuery, String body) throws IOException {
        Matcher change = CHANGE.matcher(path);
        if ("POST".equals(method) && change.matches()) {
            Map<String, String> form = ReciteWords.query(body);
            changes.computeIfAbsent(ReciteWords.number(form.get("type")), k -> new ConcurrentHashMap<>())
                    .put(ReciteWords.number(form.get("id")), "add".equals(change.group(1)));
            return null;
        }
        Matcher directory = DIRECTORY.matcher(path);
        if ("GET".equals(method) && directory.matches()) {
            return directory(directory.group(1), ReciteWords.number(directory.group(2)));
        }
        Matcher list = LIST.matcher(path);
        if (!"GET".equals(method) || !list.matches()) {
            return null;
        }
        String kind = list.group(1);
        if (!changes.containsKey("textbooks".equals(kind) ? 1 : 2)) {
            return null;
        }
        JsonObject rsp = read("souti-collect-" + kind + ".json");
        JsonArray collected = collected(kind);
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

    /**
     * The collect list of the kind ("textbooks" or "online-lessons"): the data file's list without the
     * ones collected or uncollected since, then the ones collected since (as the answer lists describe them).
     */
    public JsonArray collected(String kind) throws IOException {
        Map<Integer, Boolean> kept = changes.getOrDefault("textbooks".equals(kind) ? 1 : 2, new ConcurrentHashMap<>());
        JsonArray collected = read("souti-collect-" + kind + ".json").getAsJsonArray("data");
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
        return collected;
    }

    /**
     * The directory of the textbook or online lesson with the id: its chapters and share page from the
     * route's file (which holds them by id; none for an id it doesn't hold), with the answer book of that
     * id (where the answer list holds it) and whether the collect list holds it.
     */
    public String directory(String kind, int id) throws IOException {
        JsonObject rsp = read("textbooks".equals(kind) ? "souti-textbook-directory.json" : "souti-online-lesson-directory.json");
        JsonObject data = rsp.getAsJsonObject("data").has(String.valueOf(id))
                ? rsp.getAsJsonObject("data").getAsJsonObject(String.valueOf(id)) : new JsonObject();
        rsp.add("data", data);
        for (JsonElement item : read("souti-" + kind + ".json").getAsJsonArray("data")) {
            if (id(item) == id) {
                data.add("textbooks".equals(kind) ? "textbook" : "onlineLesson", item);
            }
        }
        boolean collected = false;
        for (JsonElement item : collected(kind)) {
            collected = collected || id(item) == id;
        }
        data.addProperty("collected", collected);
        return rsp.toString();
    }

    public static int id(JsonElement item) {
        return item.getAsJsonObject().get("id").getAsInt();
    }

    public JsonObject read(String file) throws IOException {
        return StandInServer.json(dataDir.resolve(file)).getAsJsonObject();
    }
}
