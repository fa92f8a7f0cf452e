// Part of the stand-in for the app's backend: the user's own lectures (those shown, ke-my-lectures.json,
// and those hidden, ke-hidden-lectures.json). A course's lists ({course}/v3/my/lectures/visible, hidden)
// hold the lectures of that course (their courseId is the course's id in ke-courses.json), and a
// lecture's summary ({course}/v3/my/lectures/{id}/summary) is its own of ke-my-lecture-summary.json
// (none for a lecture that the course doesn't have). The search finds the lectures whose title or a
// teacher's name holds the keyword sent, as the search bar's hint asks for (老师或课程名称). Lists page by
// start and len with their total; no lecture found answers an empty list. Pinning, unpinning, hiding and
// unhiding a lecture ({course}/v3/my/lectures/{id}/pin, unpin, hide, unhide) are kept: the lists show
// each lecture as the user last made it, the pinned ones first, the one pinned last at the top.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MyLectures {

    public static final Pattern SEARCH = Pattern.compile(".*/android/v3/search/user_lectures/?");
    public static final Pattern LIST = Pattern.compile(".*/android/([^/]+)/v3/my/lectures/(visible|hidden)/?");
    public static final Pattern SUMMARY = Pattern.compile(".*/android/([^/]+)/v3/my/lectures/(\\d+)/summary/?");
    public static final Pattern ACTION = Pattern.compile(".*/android/[^/]+/v3/my/lectures/(\\d+)/(pin|unpin|hide|unhide)/?");

    public final Path dataDir;
    /** A lecture's id to its place among the pinned (the higher, the later pinned; 0: unpinned); none: as its file has it (1: pinned). */
    public final Map<String, Long> pins = new ConcurrentHashMap<>();
    /** A lecture's id to whether the user hid it; none: as its file has it. */
    public final Map<String, Boolean> hidden = new ConcurrentHashMap<>();
    public long pinCount = 1;

    public MyLectures(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** A course's lectures, a lecture's summary, or the user's lectures that hold the keyword; null for other calls. */
    public synchronized String handle(String method, String path, String rawQuery) throws IOException {
        Map<String, String> query = ReciteWords.query(rawQuery);
        Matcher m;
        if ("POST".equals(method) && (m = ACTION.matcher(path)).matches()) {
            if (m.group(2).endsWith("pin")) {
                pins.put(m.group(1), "pin".equals(m.group(2)) ? ++pinCount : 0L);
            } else {
                hidden.put(m.group(1), "hide".equals(m.group(2)));
            }
            return ReciteWords.OK;
        }
        if ("GET".equals(method) && (m = LIST.matcher(path)).matches()) {
            int course = courseId(m.group(1));
            JsonArray found = new JsonArray();
            for (JsonObject lecture : lectures()) {
                if (lecture.get("courseId").getAsInt() == course && lecture.get("hidden").getAsBoolean() == "hidden".equals(m.group(2))) {
                    found.add(lecture);
                }
            }
            return PagedLists.answer(found.asList(), query);
        }
        if ("GET".equals(method) && (m = SUMMARY.matcher(path)).matches()) {
            int course = courseId(m.group(1));
            for (JsonElement summary : data("ke-my-lecture-summary.json")) {
                if (summary.getAsJsonObject().get("lectureId").getAsString().equals(m.group(2))
                        && summary.getAsJsonObject().get("courseId").getAsInt() == course) {
                    return StandInServer.envelope(summary);
                }
            }
            return null;
        }
        if (!"GET".equals(method) || !SEARCH.matcher(path).matches()) {
            return null;
        }
        String keyword = query.getOrDefault("keyword", "").trim();
        JsonArray found = new JsonArray();
        for (JsonObject lecture : lectures()) {
            if (holds(lecture, keyword)) {
                found.add(lecture);
            }
        }
        return PagedLists.answer(found.asList(), query);
    }

    /** The user's lectures, shown and hidden, each pinned and hidden as last made, the pinned first (the last pinned at the top). */
    public List<JsonObject> lectures() throws IOException {
        List<JsonObject> all = new ArrayList<>();
        for (String file : new String[]{"ke-my-lectures.json", "ke-hidden-lectures.json"}) {
            for (JsonElement row : data(file)) {
                JsonObject lecture = row.getAsJsonObject();
                String id = lecture.get("id").getAsString();
                lecture.addProperty("hidden", hidden.getOrDefault(id, lecture.get("hidden").getAsBoolean()));
                lecture.addProperty("pinned", pin(lecture) > 0);
                all.add(lecture);
            }
        }
        all.sort(Comparator.comparingLong(lecture -> -pin(lecture)));
        return all;
    }

    /** The lecture's place among the pinned: as last made, else 1 where its file pins it; 0: unpinned. */
    public long pin(JsonObject lecture) {
        return pins.getOrDefault(lecture.get("id").getAsString(), lecture.has("pinned") && lecture.get("pinned").getAsBoolean() ? 1L : 0L);
    }

    public JsonArray data(String file) throws IOException {
        return StandInServer.json(dataDir.resolve(file)).getAsJsonObject().getAsJsonArray("data");
    }

    /** The id of the course of the prefix (ke-courses.json), or -1. */
    public int courseId(String prefix) throws IOException {
        for (JsonElement course : data("ke-courses.json")) {
            if (prefix.equals(course.getAsJsonObject().get("prefix").getAsString())) {
                return course.getAsJsonObject().get("id").getAsInt();
            }
        }
        return -1;
    }

    public static boolean holds(JsonObject lecture, String keyword) {
        if (lecture.get("title").getAsString().contains(keyword)) {
            return true;
        }
        if (lecture.has("teachers")) {
            for (JsonElement teacher : lecture.getAsJsonArray("teachers")) {
                if (teacher.getAsJsonObject().get("name").getAsString().contains(keyword)) {
                    return true;
                }
            }
        }
        return false;
    }
}
