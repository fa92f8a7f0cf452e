// Part of the stand-in for the app's backend: the community's zhaokao (recruitment) answers. The
// positions of moment-positions.json: those recommended are the ones whose tags (region, job
// category) meet one group of each tag type of the filter sent; a position's detail is the one
// asked for; my positions are kept (the data file's at first), added to and deleted from, and
// listed by exam type. Positions marked as not of interest are kept: left out of those recommended
// and listed, before the data file's, until they are recommended again.
// The tags of moment-zhaokao-tags.json are listed by the type and parent asked for. The filter is
// kept as it was saved and answered as the groups of those tags (the data file's at first). The
// calendar's articles of a day are those of moment-articles.json updated that day (with 只看关注省份,
// those of the regions of the filter saved). The résumé is kept as it was saved (the data file's at
// first) and cleared.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Zhaokao {

    public static final Pattern CALL = Pattern.compile("(.*)/moment/android/zhaokao/(positions/recommend|positions/detail|positions/mine|positions/mine/add|positions/mine/delete|positions/norecommend|positions/norecommend/list|positions/norecommend/delete|tags|calendar/articles|resume|resume/save|resume/clear)/?");

    public final StandInServer server;
    /** My positions' ids, oldest first; null: the data file's. */
    public List<Long> mine;
    /** The résumé as last saved (empty once cleared); null: the data file's. */
    public JsonObject resume;
    /** The filter's tag ids as last saved, a list of them for each group; null: the data file's. */
    public JsonArray filter;
    /** The positions marked as not of interest (positions/norecommend), the last marked first. */
    public final List<Long> noRecommends = new ArrayList<>();
    /** The positions of moment-positions-norecommend.json taken off that list (positions/norecommend/delete). */
    public final List<Long> recovered = new ArrayList<>();

    public Zhaokao(StandInServer server) {
        this.server = server;
    }

    /** Answers the zhaokao calls from the data files and what is kept; null for other calls. */
    public synchronized String handle(String method, String path, String rawQuery, String body) throws IOException {
        Matcher call = CALL.matcher(path);
        if (!call.matches()) {
            return null;
        }
        Map<String, String> query = ReciteWords.query(rawQuery);
        switch (method + " " + call.group(2)) {
            case "POST positions/recommend": {
                JsonObject filter = JsonParser.parseString(body).getAsJsonObject();
                JsonArray rows = new JsonArray();
                for (JsonObject position : positions()) {
                    if (meets(position, filter.getAsJsonArray("tags")) && !noRecommends.contains(position.get("positionId").getAsLong())) {
                        JsonObject row = new JsonObject();
                        row.addProperty("type", 15);
                        row.add("objectInfo", position);
                        rows.add(row);
                    }
                }
                JsonObject wrapper = new JsonObject();
                wrapper.add("hotList", PagedLists.rows(rows.asList(), filter.get("offset").getAsInt(), filter.get("num").getAsInt()));
                return StandInServer.envelope(wrapper);
            }
            case "GET positions/detail": {
                JsonObject position = position(Long.parseLong(query.get("positionId")));
                if (position == null) {
                    return null;
                }
                JsonObject detail = position.deepCopy();
                detail.add("positionBasicInfo", position);
                detail.add("examType", position.get("examTypeId"));
                detail.addProperty("inMyPositionList", mine().contains(position.get("positionId").getAsLong()));
                detail.addProperty("myPositionNum", mine().size());
                return StandInServer.envelope(detail);
            }
            case "GET positions/mine": {
                List<JsonObject> ofType = new ArrayList<>();
                int after = -1;
                for (long id : mine()) {
                    JsonObject position = position(id);
                    if (position != null && position.get("examTypeId").getAsString().equals(query.get("examType"))) {
                        after = String.valueOf(id).equals(query.get("cursor")) ? ofType.size() : after;
                        ofType.add(position);
                    }
                }
                return StandInServer.envelope(PagedLists.rows(ofType, after + 1, ReciteWords.number(query.get("size"))));
            }
            case "POST positions/mine/add": {
                List<Long> kept = mine();
                kept.remove(Long.valueOf(query.get("positionId")));
                kept.add(Long.valueOf(query.get("positionId")));
                mine = kept;
                return StandInServer.envelope(new JsonPrimitive(true));
            }
            case "POST positions/mine/delete": {
                // The ids sent, or with selectAll every one of the exam type but those left out.
                JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
                List<Long> kept = mine();
                for (long id : mine()) {
                    JsonObject position = position(id);
                    boolean picked = sent.get("selectAll").getAsBoolean()
                            ? position != null && position.get("examTypeId").getAsInt() == sent.get("examType").getAsInt()
                            && !sent.getAsJsonArray("excludePositionIds").contains(new JsonPrimitive(id))
                            : sent.getAsJsonArray("positionId").contains(new JsonPrimitive(id));
                    if (picked) {
                        kept.remove(id);
                    }
                }
                mine = kept;
                return StandInServer.envelope(new JsonPrimitive(true));
            }
            case "POST positions/norecommend": {
                Long id = Long.valueOf(query.get("positionId"));
                noRecommends.remove(id);
                noRecommends.add(0, id);
                recovered.remove(id);
                return StandInServer.envelope(new JsonPrimitive(true));
            }
            case "GET positions/norecommend/list": {
                // Those marked here, then the data file's not taken off; from the row after the cursor's.
                List<JsonObject> rows = noRecommended();
                int after = -1;
                for (int i = 0; i < rows.size(); i++) {
                    after = rows.get(i).get("positionId").getAsString().equals(query.get("cursor")) ? i : after;
                }
                return StandInServer.envelope(PagedLists.rows(rows, after + 1, ReciteWords.number(query.get("size"))));
            }
            case "POST positions/norecommend/delete": {
                // The ids sent, or with selectAll every one but those left out.
                JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
                for (JsonObject row : noRecommended()) {
                    JsonPrimitive id = row.getAsJsonPrimitive("positionId");
                    if (sent.get("selectAll").getAsBoolean() ? sent.get("excludePositionIds") == null
                            || !sent.getAsJsonArray("excludePositionIds").contains(id) : sent.getAsJsonArray("positionId").contains(id)) {
                        noRecommends.remove(Long.valueOf(id.getAsLong()));
                        recovered.add(id.getAsLong());
                    }
                }
                return StandInServer.envelope(new JsonPrimitive(true));
            }
            case "GET tags": {
                // A parent that is no tag of the type (the degree of a major) asks for the top level.
                List<JsonObject> tags = server.moments.list("moment-zhaokao-tags.json");
                String type = query.get("type");
                String parent = tags.stream().anyMatch(t -> t.get("type").getAsString().equals(type)
                        && t.get("id").getAsString().equals(query.get("parentId"))) ? query.get("parentId") : "0";
                JsonArray found = new JsonArray();
                for (JsonObject tag : tags) {
                    if (tag.get("type").getAsString().equals(type) && tag.get("parentId").getAsString().equals(parent)) {
                        found.add(tag);
                    }
                }
                return StandInServer.envelope(found);
            }
            case "GET calendar/articles": {
                List<JsonElement> regions = followed();
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject article : server.moments.list("moment-articles.json")) {
                    if (article.has("updateTime") && day(article.get("updateTime").getAsLong()).equals(day(Long.parseLong(query.get("timestamp"))))
                            && (!"true".equals(query.get("followProvince")) || regions.contains(article.get("regionId")))) {
                        found.add(article);
                    }
                }
                return StandInServer.envelope(PagedLists.rows(found, ReciteWords.number(query.get("prev")), ReciteWords.number(query.get("size"))));
            }
            case "GET resume":
                return StandInServer.envelope(resume != null ? resume
                        : StandInServer.json(server.dataDir.resolve("moment-resume.json")).getAsJsonObject().get("data"));
            case "POST resume/save": {
                // The nation is sent by its name alone.
                resume = JsonParser.parseString(body).getAsJsonObject();
                if (resume.has("nation")) {
                    JsonObject nation = new JsonObject();
                    nation.add("name", resume.get("nation"));
                    resume.add("nation", nation);
                }
                return StandInServer.envelope(new JsonPrimitive(true));
            }
            case "POST resume/clear":
                resume = new JsonObject();
                return StandInServer.envelope(new JsonPrimitive(true));
            default:
                return null;
        }
    }

    /**
     * Keeps the filter saved (POST tags/filter) and answers it (GET) as the app reads it: for each
     * group saved, the tags of moment-zhaokao-tags.json of its ids, in its order (the routes answer
     * the data file's until one is saved); null for other calls.
     */
    public synchronized String filter(String method, String path, String body) throws IOException {
        if (!path.matches(".*/moment/android/zhaokao/tags/filter/?")) {
            return null;
        }
        if ("POST".equals(method)) {
            filter = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("tagIds");
            return StandInServer.envelope(new JsonPrimitive(true));
        }
        if (filter == null) {
            return null;
        }
        List<JsonObject> tags = server.moments.list("moment-zhaokao-tags.json");
        JsonArray groups = new JsonArray();
        for (JsonElement ids : filter) {
            JsonArray group = new JsonArray();
            ids.getAsJsonArray().forEach(id -> tags.stream().filter(t -> t.get("id").equals(id)).forEach(group::add));
            if (group.size() > 0) {
                groups.add(group);
            }
        }
        return StandInServer.envelope(groups);
    }

    /**
     * Whether the position meets the filter: for each tag type sent, one of its groups (a tag with
     * the path down to it, as a province and its city) names one of the position's tags.
     */
    public static boolean meets(JsonObject position, JsonArray groups) {
        Map<String, Boolean> types = new HashMap<>();
        for (JsonElement element : groups == null ? new JsonArray() : groups) {
            JsonObject group = element.getAsJsonObject();
            boolean named = group.getAsJsonArray("ids").asList().stream().anyMatch(position.getAsJsonArray("tags")::contains);
            types.merge(group.get("type").getAsString(), named, Boolean::logicalOr);
        }
        return !types.containsValue(false);
    }

    /** The ids of the regions (tags of type 1) of the filter saved, as the app saved it or as the data file has it. */
    public List<JsonElement> followed() throws IOException {
        List<JsonElement> ids = new ArrayList<>();
        if (filter != null) {
            filter.forEach(group -> ids.addAll(group.getAsJsonArray().asList()));
        } else {
            StandInServer.json(server.dataDir.resolve("moment-zhaokao-filter-tags.json")).getAsJsonObject().getAsJsonArray("data")
                    .forEach(group -> group.getAsJsonArray().forEach(tag -> ids.add(tag.getAsJsonObject().get("id"))));
        }
        List<JsonElement> regions = new ArrayList<>();
        for (JsonObject tag : server.moments.list("moment-zhaokao-tags.json")) {
            if (tag.get("type").getAsInt() == 1 && ids.contains(tag.get("id"))) {
                regions.add(tag.get("id"));
            }
        }
        return regions;
    }

    public static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** My positions' ids: those kept, else the data file's. */
    public List<Long> mine() throws IOException {
        List<Long> ids = new ArrayList<>();
        if (mine != null) {
            ids.addAll(mine);
        } else {
            StandInServer.json(server.dataDir.resolve("moment-positions.json")).getAsJsonObject().getAsJsonArray("mine")
                    .forEach(id -> ids.add(id.getAsLong()));
        }
        return ids;
    }

    /** The positions not of interest: those marked, the last first, then those of moment-positions-norecommend.json not taken off. */
    public List<JsonObject> noRecommended() throws IOException {
        List<JsonObject> rows = new ArrayList<>();
        for (long id : noRecommends) {
            if (position(id) != null) {
                rows.add(position(id));
            }
        }
        for (JsonObject row : server.moments.list("moment-positions-norecommend.json")) {
            if (!recovered.contains(row.get("positionId").getAsLong())) {
                rows.add(row);
            }
        }
        return rows;
    }

    public List<JsonObject> positions() throws IOException {
        return server.moments.list("moment-positions.json");
    }

    /** The position of moment-positions.json with the id, or null. */
    public JsonObject position(long id) throws IOException {
        return positions().stream().filter(p -> p.get("positionId").getAsLong() == id).findFirst().orElse(null);
    }
}
