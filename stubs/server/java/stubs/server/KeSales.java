// Part of the stand-in for the app's backend: the sales answers that follow what the app asks. A sale centre's
// contents (v3/sale_center/content_details?sale_center_id=) are those of ke2-sale-contents.json of that centre
// (none: an empty list); choosing labels of a content SPU (v3/content_spu/{id}/choose) answers that SPU with the
// contents that hold every label sent (each content names its labels, labelIds): where one content is left, it is
// the one chosen, with its labels; else the labels sent are chosen and no content yet. A lecture SPU
// ({course}/v3/lecturespus/{id}/detail, ke-lecture-spu.json) is answered the same way over its lectures (each named
// with its labels, the lecture itself that of ke-sale-lectures.json): the labels that choosing (.../choose) sent are
// kept for the SPU, chosen in its later details, at first those that its file marks chosen. A lecture's sale detail
// ({course}/v3/lectures/{id}/detail_for_sale) is its own of ke-sale-lectures.json (none for a lecture not there: 404).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class KeSales {

    public static final Pattern CONTENTS = Pattern.compile(".*/android/v3/sale_center/content_details/?");
    public static final Pattern CHOOSE = Pattern.compile(".*/android/v3/content_spu/(\\d+)/choose/?");
    public static final Pattern LECTURE = Pattern.compile(".*/android/[^/]+/v3/lectures/(\\d+)/detail_for_sale/?");
    public static final Pattern LECTURE_SPU = Pattern.compile(".*/android/[^/]+/v3/lecturespus/(\\d+)/(detail|choose)/?");

    public final Path dataDir;
    /** A lecture SPU's id to the labels last chosen of it. */
    public final Map<String, Set<String>> spuLabels = new ConcurrentHashMap<>();

    public KeSales(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** A sale centre's contents, an SPU with the labels chosen, or a lecture's sale detail; null for other calls. */
    public String handle(String method, String path, String rawQuery, String body) throws IOException {
        Matcher m;
        if ("GET".equals(method) && CONTENTS.matcher(path).matches()) {
            String centre = ReciteWords.query(rawQuery).getOrDefault("sale_center_id", "");
            JsonArray found = new JsonArray();
            for (JsonElement row : data("ke2-sale-contents.json")) {
                if (row.getAsJsonObject().get("saleCenterId").getAsString().equals(centre)) {
                    JsonObject content = row.deepCopy().getAsJsonObject();
                    content.remove("saleCenterId");
                    content.getAsJsonObject("contentSPUDetail").remove("contents");
                    found.add(content);
                }
            }
            return StandInServer.envelope(found);
        }
        if ("POST".equals(method) && (m = CHOOSE.matcher(path)).matches()) {
            Set<String> sent = labels(body);
            for (JsonElement row : data("ke2-sale-contents.json")) {
                JsonObject spu = row.getAsJsonObject().getAsJsonObject("contentSPUDetail");
                if (spu.get("id").getAsString().equals(m.group(1))) {
                    return StandInServer.envelope(chosen(spu.deepCopy(), sent));
                }
            }
            return null;
        }
        if ((m = LECTURE_SPU.matcher(path)).matches() && method.equals("detail".equals(m.group(2)) ? "GET" : "POST")) {
            JsonObject spu = StandInServer.json(dataDir.resolve("ke-lecture-spu.json")).getAsJsonObject().getAsJsonObject("data");
            if (!spu.get("id").getAsString().equals(m.group(1))) {
                return null;
            }
            if ("POST".equals(method)) {
                spuLabels.put(m.group(1), labels(body));
            }
            Set<String> marked = new HashSet<>();
            for (JsonElement group : spu.getAsJsonArray("labels")) {
                for (JsonElement value : group.getAsJsonObject().getAsJsonArray("labelValues")) {
                    if (value.getAsJsonObject().get("chosen").getAsBoolean()) {
                        marked.add(value.getAsJsonObject().get("labelId").getAsString());
                    }
                }
            }
            JsonArray lectures = new JsonArray();
            JsonArray sold = data("ke-sale-lectures.json");
            for (JsonElement row : spu.remove("lectures").getAsJsonArray()) {
                for (JsonElement lecture : sold) {
                    if (lecture.getAsJsonObject().get("id").equals(row.getAsJsonObject().get("id"))) {
                        lecture.getAsJsonObject().add("labelIds", row.getAsJsonObject().get("labelIds"));
                        lectures.add(lecture);
                    }
                }
            }
            return StandInServer.envelope(chosen(spu, spuLabels.getOrDefault(m.group(1), marked), "Lecture", lectures));
        }
        if ("GET".equals(method) && (m = LECTURE.matcher(path)).matches()) {
            for (JsonElement lecture : data("ke-sale-lectures.json")) {
                if (lecture.getAsJsonObject().get("id").getAsString().equals(m.group(1))) {
                    return StandInServer.envelope(lecture);
                }
            }
        }
        return null;
    }

    /** The ids of the labels that a choice sends. */
    public static Set<String> labels(String body) {
        Set<String> sent = new HashSet<>();
        for (JsonElement label : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("labels")) {
            sent.add(label.getAsJsonObject().get("labelId").getAsString());
        }
        return sent;
    }

    /** The SPU with the one content that holds every label sent chosen, and its labels; else the labels sent. */
    public static JsonObject chosen(JsonObject spu, Set<String> sent) {
        return chosen(spu, sent, "Content", spu.remove("contents").getAsJsonArray());
    }

    /** The SPU with the one item of the kind (Content, Lecture) that holds every label sent chosen, and its labels; else the labels sent. */
    public static JsonObject chosen(JsonObject spu, Set<String> sent, String kind, JsonArray items) {
        JsonArray left = new JsonArray();
        for (JsonElement content : items) {
            Set<String> labels = new HashSet<>();
            content.getAsJsonObject().getAsJsonArray("labelIds").forEach(label -> labels.add(label.getAsString()));
            if (labels.containsAll(sent)) {
                left.add(content);
            }
        }
        spu.addProperty("hasUserChosen" + kind, left.size() == 1);
        if (left.size() == 1) {
            JsonObject content = left.get(0).getAsJsonObject();
            sent = new HashSet<>();
            for (JsonElement label : content.remove("labelIds").getAsJsonArray()) {
                sent.add(label.getAsString());
            }
            spu.add("chosen" + kind, content);
        }
        JsonArray chosenLabels = new JsonArray();
        for (JsonElement group : spu.getAsJsonArray("labels")) {
            for (JsonElement value : group.getAsJsonObject().getAsJsonArray("labelValues")) {
                boolean chosen = sent.contains(value.getAsJsonObject().get("labelId").getAsString());
                value.getAsJsonObject().addProperty("chosen", chosen);
                if (chosen) {
                    chosenLabels.add(value);
                }
            }
        }
        spu.addProperty("hasUserChosenLabels", chosenLabels.size() > 0);
        spu.add("chosen" + kind + "Labels", chosenLabels);
        return spu;
    }

    public JsonArray data(String file) throws IOException {
        return StandInServer.json(dataDir.resolve(file)).getAsJsonObject().getAsJsonArray("data");
    }
}
