// Part of the stand-in for the app's backend: does the searches that the app sends and keeps them.
// A text search finds the questions of souti-search-questions.json that hold its words; a photo
// search can't read the picture here and answers the plain souti-search-result.json. Each search is
// kept in the search history (on top of souti-history-pics.json and souti-history-texts.json), listed
// newest first and forgotten when the app deletes it. A photo search that found nothing (isSubscribed
// 0) is subscribed to (1) when the app subscribes to it, here and in the older college service (whose
// history starts from souti-old-history.json), and its result by id answers it so, without questions.
// The answer search finds the textbooks and online lessons whose names hold the keyword, and suggests
// the words and names that hold it.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Searches {

    public static final Pattern CALL = Pattern.compile(
            ".*/souti/android/(search-item/search|search-item/history/delete|search-item/history/(\\d+)|answer/search/(textbooks|online-lessons|associate-words))");
    /** Subscribing to a search, its result by id, and the older service's history, on the service of the app's base or the college one. */
    public static final Pattern SUBSCRIPTION = Pattern.compile(".*/(souti|college)/android/search-item/(subscribe|solution|history)/(\\d+)/?");
    /** What separates the words of a search. */
    public static final String SEPARATORS = "[\\s，。,.;；:：?？!！、…]+";

    /** Type (1 photo, 2 text) to the history's searches: the data files', then the ones sent since. */
    public final Map<Integer, List<JsonObject>> history = new HashMap<>();
    public long nextId = 20001;
    /** The older college service's photo searches; read from its data file at first use. */
    public List<JsonObject> oldHistory;

    /** Answers a search, a history list or a history delete, and the subscriptions; null for any other call. */
    public synchronized String handle(String method, String path, String rawQuery) throws IOException {
        Matcher subscription = SUBSCRIPTION.matcher(path);
        String kept = subscription.matches() ? subscription(method, subscription.group(1), subscription.group(2), subscription.group(3)) : null;
        if (kept != null) {
            return kept;
        }
        Matcher call = CALL.matcher(path);
        if (!call.matches()) {
            return null;
        }
        Map<String, String> query = ReciteWords.query(rawQuery);
        if (call.group(3) != null && "GET".equals(method)) {
            String keyword = query.getOrDefault("keyword", "");
            if (!call.group(3).equals("associate-words")) {
                return StandInServer.envelope(named(call.group(3), keyword));
            }
            // the suggested words and the names of the answer books that hold the keyword
            Set<String> words = new LinkedHashSet<>();
            for (JsonElement word : read("souti-answer-associate.json").getAsJsonArray("data")) {
                words.add(word.getAsString());
            }
            for (String kind : new String[]{"textbooks", "online-lessons"}) {
                named(kind, keyword).forEach(item -> words.add(item.getAsJsonObject().get("name").getAsString()));
            }
            JsonArray found = new JsonArray();
            words.stream().filter(word -> !normal(keyword).isEmpty() && normal(word).contains(normal(keyword))).forEach(found::add);
            return StandInServer.envelope(found);
        }
        if (call.group(2) != null && "GET".equals(method)) {
            return StandInServer.envelope(list(ReciteWords.number(call.group(2)), query));
        }
        if (!"POST".equals(method) || call.group(2) != null || call.group(3) != null) {
            return null;
        }
        if (call.group(1).endsWith("delete")) {
            delete(query);
            return StandInServer.envelope(true);
        }
        return StandInServer.envelope(search(ReciteWords.number(query.get("searchType")), query.get("text")));
    }

    /** A text search's questions that hold its words, or for a photo the plain answer; kept in the history. */
    public JsonObject search(int type, String text) throws IOException {
        JsonObject result;
        if (type == 2 && text != null) {
            JsonArray found = new JsonArray();
            for (JsonElement question : read("souti-search-questions.json").getAsJsonArray("data")) {
                String content = normal(question.getAsJsonObject().get("content").getAsString());
                if (Arrays.stream(text.split(SEPARATORS)).map(Searches::normal).anyMatch(w -> w.length() >= 2 && content.contains(w))) {
                    found.add(question);
                }
            }
            result = new JsonObject();
            result.addProperty("resultCode", found.size() == 0 ? 2 : 1);
            result.addProperty("isSubscribed", -1);
            result.add("questionList", found);
        } else {
            result = read("souti-search-result.json").getAsJsonObject("data");
        }
        long id = nextId++;
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        result.addProperty("id", id);
        result.addProperty("requestId", "req-" + id);
        result.addProperty("year", year);
        JsonObject kept = new JsonObject();
        kept.addProperty("id", id);
        kept.addProperty("year", year);
        if (type == 2) {
            kept.addProperty("searchText", text);
        } else {
            kept.addProperty("searchPicUrl", "https://img.example/search/" + id + ".jpg");
        }
        kept.addProperty("isSubscribed", result.get("isSubscribed").getAsInt());
        kept.addProperty("createdTime", System.currentTimeMillis());
        history(type).add(kept);
        return result;
    }

    /**
     * Subscribes to the photo search of the id, where it found nothing; answers the result by id of such
     * a search without questions and with its subscription, and the older service's history; null for
     * other calls (the app's history lists, found results).
     */
    public String subscription(String method, String service, String call, String id) throws IOException {
        boolean souti = service.equals("souti");
        if (souti && call.equals("history")) {
            return null;
        }
        if (oldHistory == null) {
            oldHistory = new ArrayList<>();
            read("souti-old-history.json").getAsJsonArray("data").forEach(search -> oldHistory.add(search.getAsJsonObject()));
        }
        List<JsonObject> searches = souti ? history(1) : oldHistory;
        JsonObject search = searches.stream().filter(s -> s.get("id").getAsString().equals(id)).findFirst().orElse(null);
        int subscribed = search == null ? -1 : search.get("isSubscribed").getAsInt();
        if ("POST".equals(method) && call.equals("subscribe")) {
            if (subscribed == 0) {
                search.addProperty("isSubscribed", 1);
            }
            return StandInServer.envelope(true);
        }
        if (!"GET".equals(method)) {
            return null;
        }
        if (call.equals("history")) {
            JsonArray list = new JsonArray();
            searches.forEach(list::add);
            return StandInServer.envelope(list);
        }
        if (subscribed != 0 && subscribed != 1) {
            return null;
        }
        JsonObject result = read(souti ? "souti-search-result.json" : "souti-old-solution.json").getAsJsonObject("data");
        result.addProperty("resultCode", 2);
        result.add("questionList", new JsonArray());
        for (String name : new String[]{"id", "year", "searchPicUrl", "isSubscribed"}) {
            if (search.has(name)) {
                result.add(name, search.get(name));
            }
        }
        return StandInServer.envelope(result);
    }

    /** The year's searches of the type, newest first, after the cursor (a creation time) when it is set. */
    public JsonArray list(int type, Map<String, String> query) throws IOException {
        long cursor = Long.parseLong(query.getOrDefault("cursor", "0"));
        int len = query.containsKey("len") ? ReciteWords.number(query.get("len")) : Integer.MAX_VALUE;
        List<JsonObject> searches = new ArrayList<>(history(type));
        searches.sort((a, b) -> Long.compare(b.get("createdTime").getAsLong(), a.get("createdTime").getAsLong()));
        JsonArray page = new JsonArray();
        for (JsonObject search : searches) {
            long created = search.get("createdTime").getAsLong();
            if (page.size() < len && search.get("year").getAsString().equals(query.get("year")) && (cursor == 0 || created < cursor)) {
                page.add(search);
            }
        }
        return page;
    }

    /** Forgets the searches of the ids, or all of the type and year. */
    public void delete(Map<String, String> query) throws IOException {
        Set<String> ids = new HashSet<>(Arrays.asList(query.getOrDefault("ids", "").split(",")));
        boolean all = "true".equals(query.get("all"));
        history(ReciteWords.number(query.get("type"))).removeIf(search -> all
                ? search.get("year").getAsString().equals(query.get("year")) : ids.contains(search.get("id").getAsString()));
    }

    /** The textbooks or online lessons whose names hold the keyword. */
    public JsonArray named(String kind, String keyword) throws IOException {
        JsonArray found = new JsonArray();
        for (JsonElement item : read("souti-" + kind + ".json").getAsJsonArray("data")) {
            String name = normal(item.getAsJsonObject().get("name").getAsString());
            if (!normal(keyword).isEmpty() && name.contains(normal(keyword))) {
                found.add(item);
            }
        }
        return found;
    }

    public List<JsonObject> history(int type) throws IOException {
        if (!history.containsKey(type)) {
            List<JsonObject> searches = new ArrayList<>();
            for (JsonElement search : read(type == 1 ? "souti-history-pics.json" : "souti-history-texts.json").getAsJsonArray("data")) {
                searches.add(search.getAsJsonObject());
            }
            history.put(type, searches);
        }
        return history.get(type);
    }

    /** The text without its UBB tags and spaces, in lower case. */
    public static String normal(String text) {
        return text.replaceAll("\\[/?[a-z]+[^\\]]*]", "").replaceAll("\\s+", "").toLowerCase();
    }

    public JsonObject read(String file) throws IOException {
        return StandInServer.json(StandInServer.instance.dataDir.resolve(file)).getAsJsonObject();
    }
}
