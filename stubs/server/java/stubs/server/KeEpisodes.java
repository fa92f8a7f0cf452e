// Part of the stand-in for the app's backend: the episodes' answers that follow what the app asks and
// sends. An episode's comments: one posted ({course}/v3/comments/episodes/{id}) is kept with the user's
// name (ke-user-visible-info.json), is the user's own comment of that episode (.../{id}/my; none before,
// ke-no-comment.json) and comes first in its comment list, above those of ke-episode-comments.json of
// that episode. A lecture's episode nodes (the route's file) carry their course and the stat of those
// comments (how many, the average score, how many of each score), so a lecture's rows count what was
// posted. The watch reports ({course}/v3/watch/episodes/{id}) put the episode first in the watch
// history (starting from ke-history-episodes.json) with the part watched. The calendar's day
// (v3/timetable/item/detail?day=) lists the episodes of ke-timetable-detail.json that start on that day,
// and its month (item/list) the items of ke-timetable-list.json between its times. A replay room's
// ticket, meta path and chunks name the episode asked, and its recorded room is the episode's own
// (ke-replay-room-{id}.json), or a room without chat messages where the episode has none. A live room's
// lottery (v3/lottery/episodes/{id}/join, result, of the activity item asked) is kept as joined by the
// user, and its result (ke-live-lottery.json) says whether the user joined, with as many winners as its
// list has (ke-live-lottery-winners.json). A comment liked or its like cancelled (v3/comments/{id}/like,
// like/cancel) is kept and its lists show it liked or not, with its like count. The public class list
// (v3/public_episode/list) is that of ke-public-episodes.json, each live that the user reserved
// (public_episode/reserve) reserved. The user's lottery awards (v3/lottery/my/awards) are those of
// ke-lottery-awards.json, a prize whose address was sent (my/awards/{id}/address) ordered, its order to follow.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class KeEpisodes {

    public static final Pattern COMMENTS = Pattern.compile(".*/android/([^/]+)/v3/comments/episodes/(\\d+)(/my)?/?");
    public static final Pattern NODES = Pattern.compile(".*/android/([^/]+)/v3/my/lectures/\\d+/episode_sets/\\d+/episode_nodes/?");
    public static final Pattern WATCH = Pattern.compile(".*/android/([^/]+)/v3/watch/episodes/(\\d+)/?");
    public static final Pattern HISTORY = Pattern.compile(".*/android/v3/my/episodes/watch_history/?");
    public static final Pattern DAY = Pattern.compile(".*/android/v3/timetable/item/(detail|list)/?");
    public static final Pattern TICKET = Pattern.compile(".*/android/[^/]+/v3/ticket/?");
    public static final Pattern REPLAY = Pattern.compile(".*/android/[^/]+/v3/livereplay/replay/lectures/\\d+/episodes/(\\d+)/(metapath|mediapath)/?");
    public static final Pattern ROOM = Pattern.compile("/replay/(\\d+)/room/?");
    public static final Pattern LOTTERY = Pattern.compile(".*/android/v3/lottery/episodes/(\\d+)/(join|result)/?");
    public static final Pattern PUBLIC = Pattern.compile(".*/android/v3/public_episode/(list|reserve)/?");
    public static final Pattern AWARDS = Pattern.compile(".*/android/v3/lottery/my/awards(/(\\d+)/address)?/?");
    public static final Pattern LIKE = Pattern.compile(".*/android/v3/comments/(\\d+)/like(/cancel)?/?");
    public static final long DAY_MS = 24L * 60 * 60 * 1000;

    public final StandInServer server;
    /** "course/episode" to the comments posted on it, newest first. */
    public final Map<String, List<JsonObject>> comments = new ConcurrentHashMap<>();
    /** The watch history, latest first; read from its data file at the first call. */
    public List<JsonObject> history;
    /** "episode/activity item" of the lotteries that the user joined. */
    public final Set<String> joined = ConcurrentHashMap.newKeySet();
    /** "biz type/biz id/episode" of the public class lives that the user reserved. */
    public final Set<String> reserved = ConcurrentHashMap.newKeySet();
    /** An award's id to the address that the user sent its prize to. */
    public final Map<String, String> awardAddresses = new ConcurrentHashMap<>();
    /** A comment's id to whether the user last liked it (true) or cancelled the like (false). */
    public final Map<String, Boolean> likes = new ConcurrentHashMap<>();

    public KeEpisodes(StandInServer server) {
        this.server = server;
    }

    /** The comments posted, the user's own and an episode's list, and a lecture's episode nodes with their comments' stat; null for other calls. */
    public synchronized String comments(String method, String path, String rawQuery, String body) throws IOException {
        Matcher m = NODES.matcher(path);
        // the file of the route that answers the path, whichever host ("*" takes none too)
        String nodes = "GET".equals(method) && m.matches() ? server.dataFile(method, path) : null;
        if (nodes != null) {
            JsonObject rsp = JsonParser.parseString(file(nodes)).getAsJsonObject();
            for (JsonElement node : rsp.getAsJsonObject("data").getAsJsonArray("episodeNodes")) {
                JsonObject episode = node.getAsJsonObject().getAsJsonObject("payload");
                if (node.getAsJsonObject().get("nodeType").getAsInt() == 3) {
                    episode.addProperty("kePrefix", m.group(1));
                    episode.add("episodeStat", stat(episode.get("id").getAsLong(), all(m.group(1), episode.get("id").getAsString())));
                }
            }
            return rsp.toString();
        }
        m = COMMENTS.matcher(path);
        if (!m.matches()) {
            return null;
        }
        List<JsonObject> posted = comments.computeIfAbsent(m.group(1) + "/" + m.group(2), key -> new ArrayList<>());
        if ("POST".equals(method) && m.group(3) == null) {
            JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
            JsonObject user = data("ke-user-visible-info.json").getAsJsonObject();
            JsonObject comment = new JsonObject();
            comment.addProperty("id", 900001 + comments.values().stream().mapToInt(List::size).sum());
            comment.add("userId", user.get("id"));
            comment.addProperty("episodeId", Long.parseLong(m.group(2)));
            comment.add("nickName", user.get("nickName"));
            comment.add("avatar", user.get("avatarUrl"));
            comment.add("comment", sent.get("comment"));
            comment.add("score", sent.get("score"));
            comment.add("fiveGradeScore", sent.get("score"));
            comment.add("tags", sent.get("tags"));
            comment.addProperty("createdTime", System.currentTimeMillis());
            comment.addProperty("likeCount", 0);
            comment.addProperty("liked", false);
            comment.addProperty("status", "NORMAL");
            posted.add(0, comment);
            return ReciteWords.OK;
        }
        if (!"GET".equals(method)) {
            return null;
        }
        if (m.group(3) != null) {
            return posted.isEmpty() ? file("ke-no-comment.json") : StandInServer.envelope(liked(posted.get(0)));
        }
        return PagedLists.answer(all(m.group(1), m.group(2)), ReciteWords.query(rawQuery));
    }

    /** An episode's comments: those posted, newest first, then those of its data file; each liked or not as last sent. */
    public List<JsonElement> all(String course, String id) throws IOException {
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject comment : comments.getOrDefault(course + "/" + id, List.of())) {
            all.add(liked(comment));
        }
        for (JsonElement comment : data("ke-episode-comments.json").getAsJsonArray()) {
            if (comment.getAsJsonObject().get("episodeId").getAsString().equals(id)) {
                all.add(liked(comment.getAsJsonObject()));
            }
        }
        return all;
    }

    /** A copy of the comment, liked or not as the user last sent, its like count with the user's like. */
    public JsonObject liked(JsonObject comment) {
        JsonObject copy = comment.deepCopy();
        Boolean like = likes.get(comment.get("id").getAsString());
        if (like != null && like != comment.get("liked").getAsBoolean()) {
            copy.addProperty("liked", like);
            copy.addProperty("likeCount", comment.get("likeCount").getAsInt() + (like ? 1 : -1));
        }
        return copy;
    }

    /** The stat of the comments: how many, their average five-grade score and how many gave each score (a 4.5 counts as a 4). */
    public static JsonObject stat(long id, List<JsonElement> comments) {
        String[] counts = {"oneStarCount", "twoStarCount", "threeStarCount", "fourStarCount", "fiveStarCount"};
        JsonObject stat = new JsonObject();
        stat.addProperty("episodeId", id);
        stat.addProperty("scoreCount", comments.size());
        for (String count : counts) {
            stat.addProperty(count, 0);
        }
        double sum = 0;
        for (JsonElement comment : comments) {
            double score = comment.getAsJsonObject().get("fiveGradeScore").getAsDouble();
            sum += score;
            String count = counts[Math.max(0, Math.min(4, (int) score - 1))];
            stat.addProperty(count, stat.get(count).getAsInt() + 1);
        }
        stat.addProperty("fiveGradeAvgScore", comments.isEmpty() ? 0 : Math.round(sum / comments.size() * 10) / 10.0);
        return stat;
    }

    /** The watch reports and history, the calendar and the replay rooms; null for other calls. */
    public synchronized String handle(String method, String path, String rawQuery, String body) throws IOException {
        Map<String, String> query = ReciteWords.query(rawQuery);
        Matcher m;
        if ("POST".equals(method) && (m = WATCH.matcher(path)).matches()) {
            watched(m.group(1), m.group(2), query, ReciteWords.query(body));
            return ReciteWords.OK;
        }
        if ("POST".equals(method) && (m = LIKE.matcher(path)).matches()) {
            likes.put(m.group(1), m.group(2) == null);
            return ReciteWords.OK;
        }
        if ((m = PUBLIC.matcher(path)).matches() && method.equals("list".equals(m.group(1)) ? "GET" : "POST")) {
            if ("POST".equals(method)) {
                reserved.add(query.get("biz_type") + "/" + query.get("biz_id") + "/" + query.get("episode_id"));
                return ReciteWords.OK;
            }
            JsonArray rows = data("ke-public-episodes.json").getAsJsonArray();
            for (JsonElement row : rows) {
                JsonObject live = row.getAsJsonObject();
                if (reserved.contains(live.get("bizType") + "/" + live.get("bizId") + "/" + live.getAsJsonObject("episode").get("id"))) {
                    live.addProperty("hasReserved", true);
                }
            }
            return PagedLists.answer(rows.asList(), query);
        }
        if ((m = AWARDS.matcher(path)).matches() && method.equals(m.group(1) == null ? "GET" : "POST")) {
            if (m.group(1) != null) {
                awardAddresses.put(m.group(2), query.getOrDefault("address_id", ""));
                return ReciteWords.OK;
            }
            List<JsonElement> awards = new ArrayList<>();
            for (JsonElement row : data("ke-lottery-awards.json").getAsJsonArray()) {
                JsonObject award = row.getAsJsonObject();
                if (awardAddresses.containsKey(award.get("id").getAsString()) && award.get("orderId").getAsLong() == 0) {
                    award.addProperty("orderId", 90000 + award.get("id").getAsLong());
                    award.addProperty("confirmedTime", System.currentTimeMillis());
                    award.addProperty("status", 2);
                }
                awards.add(award);
            }
            return PagedLists.answer(awards, query);
        }
        if ((m = LOTTERY.matcher(path)).matches() && method.equals("join".equals(m.group(2)) ? "POST" : "GET")) {
            String lottery = m.group(1) + "/" + query.getOrDefault("activity_item_id", "");
            if ("POST".equals(method)) {
                joined.add(lottery);
            }
            JsonObject rsp = JsonParser.parseString(file("ke-live-lottery.json")).getAsJsonObject();
            rsp.getAsJsonObject("data").addProperty("hasUserReceive", joined.contains(lottery));
            rsp.getAsJsonObject("data").getAsJsonObject("payload").addProperty("awardUserCount",
                    data("ke-live-lottery-winners.json").getAsJsonArray().size());
            return rsp.toString();
        }
        if ("GET".equals(method) && HISTORY.matcher(path).matches()) {
            return PagedLists.answer(history(), query);
        }
        if ("GET".equals(method) && (m = DAY.matcher(path)).matches()) {
            boolean day = "detail".equals(m.group(1));
            JsonObject rsp = JsonParser.parseString(file(day ? "ke-timetable-detail.json" : "ke-timetable-list.json")).getAsJsonObject();
            long from = Long.parseLong(query.getOrDefault(day ? "day" : "start_time", "0"));
            long to = day ? from + DAY_MS - 1 : Long.parseLong(query.getOrDefault("end_time", "0"));
            JsonArray rows = day ? rsp.getAsJsonObject("data").getAsJsonArray("episodes") : rsp.getAsJsonArray("data");
            JsonArray kept = new JsonArray();
            for (JsonElement row : rows) {
                JsonObject item = day ? row.getAsJsonObject().getAsJsonObject("episode") : row.getAsJsonObject();
                long start = item.get("startTime").getAsLong();
                if (start >= from && start <= to) {
                    kept.add(row);
                }
            }
            if (day) {
                rsp.getAsJsonObject("data").add("episodes", kept);
            } else {
                rsp.add("data", kept);
            }
            return rsp.toString();
        }
        if ("GET".equals(method) && TICKET.matcher(path).matches() && query.containsKey("episode_id")) {
            JsonObject rsp = JsonParser.parseString(file("ke-replay-ticket.json")).getAsJsonObject();
            rsp.getAsJsonObject("data").addProperty("id", Long.parseLong(query.get("episode_id")));
            return rsp.toString();
        }
        if ("GET".equals(method) && (m = REPLAY.matcher(path)).matches()) {
            if ("metapath".equals(m.group(2))) {
                JsonObject urls = new JsonObject();
                urls.add("urls", new JsonArray());
                urls.getAsJsonArray("urls").add("http://media.example/replay/" + m.group(1) + "/meta");
                return StandInServer.envelope(urls);
            }
            return file("ke-replay-chunks.json").replace("/replay/9301/", "/replay/" + m.group(1) + "/");
        }
        if ("GET".equals(method) && (m = ROOM.matcher(path)).matches()) {
            Path own = server.dataDir.resolve("ke-replay-room-" + m.group(1) + ".json");
            if (Files.exists(own)) {
                return new String(Files.readAllBytes(own), StandardCharsets.UTF_8);
            }
            JsonObject room = new JsonObject();
            room.add("roomInfo", new JsonObject());
            room.getAsJsonObject("roomInfo").addProperty("userCount", 0);
            room.add("duration", JsonParser.parseString(file("ke-replay-meta.json")).getAsJsonObject().get("durationMs"));
            room.add("messages", new JsonArray());
            return room.toString();
        }
        return null;
    }

    /** Puts the episode first in the watch history with the part of it that the report sent. */
    public void watched(String course, String id, Map<String, String> query, Map<String, String> sent) throws IOException {
        JsonObject row = null;
        for (JsonObject kept : history()) {
            if (kept.get("kePrefix").getAsString().equals(course) && kept.getAsJsonObject("episode").get("id").getAsString().equals(id)) {
                row = kept;
            }
        }
        if (row != null) {
            history.remove(row);
        } else {
            JsonObject episode = server.media.episode(course, id);
            row = new JsonObject();
            row.addProperty("bizId", Long.parseLong(query.getOrDefault("biz_id", "0")));
            row.addProperty("bizType", ReciteWords.number(query.get("biz_type")));
            row.addProperty("courseId", new MyLectures(server.dataDir).courseId(course));
            row.addProperty("kePrefix", course);
            row.add("episode", episode != null ? episode.deepCopy() : new JsonObject());
            row.getAsJsonObject("episode").addProperty("id", Long.parseLong(id));
        }
        JsonObject episode = row.getAsJsonObject("episode");
        JsonObject watch = episode.has("episodeWatch") ? episode.getAsJsonObject("episodeWatch") : new JsonObject();
        long total = Long.parseLong(sent.getOrDefault("total_length", "0"));
        long length = Long.parseLong(sent.getOrDefault("watched_length", "0"));
        boolean finished = "true".equals(sent.get("is_finished"));
        watch.addProperty("watchedTimes", (watch.has("watchedTimes") ? watch.get("watchedTimes").getAsInt() : 0) + 1);
        watch.addProperty("watchedLength", length);
        watch.addProperty("watchedPercent", finished ? 1.0 : total > 0 ? Math.min(1.0, (double) length / total) : 0.0);
        watch.addProperty("lastWatchedTime", System.currentTimeMillis());
        episode.add("episodeWatch", watch);
        history.add(0, row);
    }

    public List<JsonObject> history() throws IOException {
        if (history == null) {
            history = new ArrayList<>();
            for (JsonElement row : data("ke-history-episodes.json").getAsJsonArray()) {
                history.add(row.getAsJsonObject());
            }
        }
        return history;
    }

    public String file(String name) throws IOException {
        return new String(Files.readAllBytes(server.dataDir.resolve(name)), StandardCharsets.UTF_8);
    }

    public JsonElement data(String name) throws IOException {
        return StandInServer.json(server.dataDir.resolve(name)).getAsJsonObject().get("data");
    }
}
