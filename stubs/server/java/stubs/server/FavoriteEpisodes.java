// Part of the stand-in for the app's backend: keeps the episodes that the user favourites, per course.
// A course's favourites start as the episodes of that course in ke-episodes.json; an episode added
// from a player (favorites/lectures/{lectureId}/episodes/{id}) comes first in the list, with its data
// as the episode's route answers it, and one removed (episodes/{id}/delete, batch_delete of ids,
// clear) goes. The list pages by start and len, and an episode's info says whether it is favourited.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FavoriteEpisodes {

    public static final Pattern ADD = Pattern.compile(".*/android/([^/]+)/v3/favorites/lectures/[^/]+/episodes/(\\d+)/?");
    public static final Pattern REMOVE = Pattern.compile(".*/android/([^/]+)/v3/favorites/episodes/(\\d+)/delete/?");
    public static final Pattern REMOVE_MANY = Pattern.compile(".*/android/([^/]+)/v3/favorites/episodes/(batch_delete|clear)/?");
    public static final Pattern LIST = Pattern.compile(".*/android/([^/]+)/v3/favorites/episodes/?");
    public static final Pattern INFO = Pattern.compile(".*/android/([^/]+)/v3/my/episodes/(\\d+)/info/?");

    public final StandInServer server;
    /** Course to its favourite episodes, newest first. */
    public final Map<String, List<JsonObject>> favorites = new ConcurrentHashMap<>();

    public FavoriteEpisodes(StandInServer server) {
        this.server = server;
    }

    /** Answers the favourite calls from what is kept; null for other calls. */
    public synchronized String handle(String method, String path, String rawQuery, String body) throws IOException {
        Map<String, String> query = ReciteWords.query(rawQuery);
        Matcher m;
        if ("POST".equals(method) && (m = ADD.matcher(path)).matches()) {
            List<JsonObject> kept = of(m.group(1));
            if (indexOf(kept, m.group(2)) < 0) {
                JsonObject episode = server.media.episode(m.group(1), m.group(2));
                episode = episode != null ? episode.deepCopy() : new JsonObject();
                episode.addProperty("id", Long.parseLong(m.group(2)));
                episode.addProperty("kePrefix", m.group(1));
                if (!episode.has("bizId") && query.containsKey("biz_id")) {
                    episode.addProperty("bizId", Long.parseLong(query.get("biz_id")));
                }
                if (!episode.has("bizType") && query.containsKey("biz_type")) {
                    episode.addProperty("bizType", ReciteWords.number(query.get("biz_type")));
                }
                kept.add(0, episode);
            }
            return ReciteWords.OK;
        }
        if ("POST".equals(method) && (m = REMOVE.matcher(path)).matches()) {
            List<JsonObject> kept = of(m.group(1));
            int at = indexOf(kept, m.group(2));
            if (at >= 0) {
                kept.remove(at);
            }
            return ReciteWords.OK;
        }
        if ("POST".equals(method) && (m = REMOVE_MANY.matcher(path)).matches()) {
            List<JsonObject> kept = of(m.group(1));
            String ids = ReciteWords.query(body).getOrDefault("ids", query.getOrDefault("episode_ids", ""));
            if ("clear".equals(m.group(2)) || "1".equals(query.get("delete_all"))) {
                kept.clear();
            }
            for (String id : ids.split(",")) {
                int at = indexOf(kept, id.trim());
                if (at >= 0) {
                    kept.remove(at);
                }
            }
            return ReciteWords.OK;
        }
        if ("GET".equals(method) && (m = INFO.matcher(path)).matches()) {
            JsonObject info = new JsonObject();
            info.addProperty("isInFavorites", indexOf(of(m.group(1)), m.group(2)) >= 0);
            return StandInServer.envelope(info);
        }
        if ("GET".equals(method) && (m = LIST.matcher(path)).matches()) {
            return PagedLists.answer(of(m.group(1)), query);
        }
        return null;
    }

    /** The course's favourites, at first those of its episodes in ke-episodes.json. */
    public List<JsonObject> of(String course) throws IOException {
        List<JsonObject> kept = favorites.get(course);
        if (kept == null) {
            kept = new ArrayList<>();
            for (JsonElement episode : StandInServer.json(server.dataDir.resolve("ke-episodes.json")).getAsJsonObject().getAsJsonArray("data")) {
                if (course.equals(episode.getAsJsonObject().get("kePrefix").getAsString())) {
                    kept.add(episode.getAsJsonObject());
                }
            }
            favorites.put(course, kept);
        }
        return kept;
    }

    public static int indexOf(List<JsonObject> episodes, String id) {
        for (int i = 0; i < episodes.size(); i++) {
            if (episodes.get(i).get("id").getAsString().equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
