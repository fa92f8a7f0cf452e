// Part of the stand-in for the app's backend: the search of the user's own lectures (those shown,
// ke-my-lectures.json, and those hidden, ke-hidden-lectures.json). It finds the lectures whose title
// or a teacher's name holds the keyword sent, as the search bar's hint asks for (老师或课程名称), and
// pages them by start and len with their total; no lecture found answers an empty list.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.regex.Pattern;

public final class MyLectures {

    public static final Pattern SEARCH = Pattern.compile(".*/android/v3/search/user_lectures/?");

    public final Path dataDir;

    public MyLectures(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** The user's lectures that hold the keyword, a page of them; null for other calls. */
    public String handle(String method, String path, String rawQuery) throws IOException {
        if (!"GET".equals(method) || !SEARCH.matcher(path).matches()) {
            return null;
        }
        Map<String, String> query = ReciteWords.query(rawQuery);
        String keyword = query.getOrDefault("keyword", "").trim();
        JsonArray found = new JsonArray();
        for (String file : new String[]{"ke-my-lectures.json", "ke-hidden-lectures.json"}) {
            for (JsonElement lecture : StandInServer.json(dataDir.resolve(file)).getAsJsonObject().getAsJsonArray("data")) {
                if (holds(lecture.getAsJsonObject(), keyword)) {
                    found.add(lecture);
                }
            }
        }
        return PagedLists.answer(found.asList(), query);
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
