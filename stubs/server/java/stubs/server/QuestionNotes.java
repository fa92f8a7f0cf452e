// Part of the stand-in for the app's backend: keeps the question notes that the app creates,
// updates and deletes (POST notes, PUT notes/{id}, DELETE notes/{id}) per course, and gives them
// back when the app reads the notes of questions (GET notes?questionIds=...), as the backend would,
// so that a note that was saved shows when it is opened again. Keeps the favourite questions too
// (POST and DELETE collects/{id}) per course, and answers which of the questions asked are
// favourites (GET collects?ids=...).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class QuestionNotes {

    public static final Pattern NOTES = Pattern.compile(".*/android/([^/]+)/notes/?");
    public static final Pattern NOTE = Pattern.compile(".*/android/([^/]+)/notes/(\\d+)/?");
    public static final Pattern COLLECTS = Pattern.compile(".*/android/([^/]+)/collects/?");
    public static final Pattern COLLECT = Pattern.compile(".*/android/([^/]+)/collects/(\\d+)/?");

    /** Course to (question id to its note). */
    public final Map<String, Map<Long, JsonObject>> notes = new ConcurrentHashMap<>();
    public final AtomicInteger nextId = new AtomicInteger(100);
    /** Course to its favourite question ids. */
    public final Map<String, Set<Long>> collects = new ConcurrentHashMap<>();

    /**
     * Keeps a created, updated or deleted note and a favourite added or removed (the routes then
     * answer the write as before); answers a read of notes of a course that has kept notes, and a
     * read of favourites with the ids asked that are favourites. Returns the body to send, or null.
     */
    public String handle(String method, String path, String query, String body) {
        Matcher m = COLLECT.matcher(path);
        if (m.matches() && ("POST".equals(method) || "DELETE".equals(method))) {
            Set<Long> kept = collects.computeIfAbsent(m.group(1), c -> ConcurrentHashMap.newKeySet());
            if ("POST".equals(method)) {
                kept.add(Long.parseLong(m.group(2)));
            } else {
                kept.remove(Long.parseLong(m.group(2)));
            }
            return null;
        }
        m = COLLECTS.matcher(path);
        if (m.matches() && "GET".equals(method)) {
            Set<Long> kept = collects.getOrDefault(m.group(1), Collections.emptySet());
            JsonArray found = new JsonArray();
            Arrays.stream(ids(query, "ids")).filter(kept::contains).forEach(found::add);
            return found.toString();
        }
        m = NOTES.matcher(path);
        if (m.matches() && "POST".equals(method) && body != null && !body.trim().isEmpty()) {
            JsonObject note = JsonParser.parseString(body).getAsJsonObject();
            note.addProperty("id", nextId.getAndIncrement());
            notes.computeIfAbsent(m.group(1), c -> new ConcurrentHashMap<>()).put(note.get("questionId").getAsLong(), note);
            return null;
        }
        if (m.matches() && "GET".equals(method) && notes.containsKey(m.group(1))) {
            Map<Long, JsonObject> kept = notes.get(m.group(1));
            JsonArray found = new JsonArray();
            for (long questionId : ids(query, "questionIds")) {
                if (kept.containsKey(questionId)) {
                    found.add(kept.get(questionId));
                }
            }
            return found.toString();
        }
        m = NOTE.matcher(path);
        if (m.matches() && notes.containsKey(m.group(1)) && ("PUT".equals(method) || "DELETE".equals(method))) {
            int id = Integer.parseInt(m.group(2));
            Map<Long, JsonObject> kept = notes.get(m.group(1));
            for (Map.Entry<Long, JsonObject> e : kept.entrySet()) {
                if (e.getValue().get("id").getAsInt() == id) {
                    if ("DELETE".equals(method)) {
                        kept.remove(e.getKey());
                    } else {
                        JsonObject note = JsonParser.parseString(body).getAsJsonObject();
                        note.addProperty("id", id);
                        note.addProperty("questionId", e.getKey());
                        kept.put(e.getKey(), note);
                    }
                    break;
                }
            }
        }
        return null;
    }

    /** The question ids of a read (its parameter named): one comma-separated value or the parameter repeated. */
    public static long[] ids(String query, String name) {
        StringBuilder ids = new StringBuilder();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                ids.append(',').append(URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8));
            }
        }
        return Arrays.stream(ids.toString().split(",")).filter(s -> !s.trim().isEmpty())
                .mapToLong(s -> Long.parseLong(s.trim())).toArray();
    }
}
