// Part of the stand-in for the app's backend: keeps a user's word reciting as the backend would
// (the plan that the app saves, the words that it records as studied, the word test answers that
// it sends, each per course and book) and hands them back in the home, the plan options, the
// calendar's study figures and the test report, starting from the data files that the routes answer.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReciteWords {

    /** The course and the call, e.g. "/android/kyyy1/recitation/v3/home". */
    public static final Pattern CALL = Pattern.compile(".*/android/([^/]+)/recitation/(.+)");
    public static final String OK = "{\"code\":1,\"msg\":\"\",\"data\":true}";

    public final Path dataDir;
    /** Course/book to its plan {each_day_word_cnt, each_day_review_word_cnt}. */
    public final Map<String, int[]> plans = new ConcurrentHashMap<>();
    /** Course/book to the ids of the words studied, each with the stage words' type (1 new). */
    public final Map<String, Map<Integer, Integer>> studied = new ConcurrentHashMap<>();
    /** Course/book/type to (word id to whether its test question was answered right). */
    public final Map<String, Map<Integer, Boolean>> tested = new ConcurrentHashMap<>();

    public ReciteWords(Path dataDir) {
        this.dataDir = dataDir;
    }

    /**
     * Keeps a saved plan, a studied word or a test answer, and answers the home, the plan options,
     * the calendar's study figures and a test's result with what is kept. Returns the body to send,
     * or null where the call is not one of these or nothing is kept for it (the routes answer).
     */
    public String handle(String method, String path, String rawQuery) throws IOException {
        Matcher m = CALL.matcher(path);
        if (!m.matches()) {
            return null;
        }
        String course = m.group(1);
        String call = m.group(2);
        Map<String, String> query = query(rawQuery);
        String book = course + "/" + query.get("wordbook_id");
        if ("POST".equals(method)) {
            switch (call) {
                case "v2/wordbook/change_plan":
                    plans.put(book, new int[]{number(query.get("each_day_word_cnt")), number(query.get("each_day_review_word_cnt"))});
                    return OK;
                case "v3/word_learned":
                    int wordId = number(query.get("word_id"));
                    studied.computeIfAbsent(book, k -> new ConcurrentHashMap<>()).put(wordId, wordType(wordId));
                    return OK;
                case "test/answer":
                    return answerTest(book + "/" + query.get("type"), query.get("answer"));
                case "test/reset":
                    tested.remove(book + "/" + query.get("type"));
                    return null;
                default:
                    return null;
            }
        }
        if (!"GET".equals(method)) {
            return null;
        }
        switch (call) {
            case "v3/home":
                return home(course);
            case "v2/wordbook/plan_options":
                return planOptions(book);
            case "test/result":
                return testResult(book + "/" + query.get("type"));
            case "stat/study_stat":
                return studyStat(course);
            default:
                return null;
        }
    }

    /** The home of the book being learned, with the plan kept for it and the words studied since. */
    public String home(String course) throws IOException {
        JsonObject rsp = read("kaoyan-recite-home.json");
        JsonObject data = rsp.getAsJsonObject("data");
        String book = course + "/" + data.get("wordbookId").getAsInt();
        int[] plan = plans.get(book);
        Map<Integer, Integer> words = studied.get(book);
        if (plan == null && words == null) {
            return null;
        }
        if (plan != null) {
            data.addProperty("eachDayWordCnt", plan[0]);
        }
        if (words != null) {
            int newWords = (int) words.values().stream().filter(type -> type == 1).count();
            add(data, "wordsNewWordLearnedCnt", newWords, data.get("wordsNewWordCnt").getAsInt());
            add(data, "wordsReviewWordLearnedCnt", words.size() - newWords, data.get("wordsReviewWordCnt").getAsInt());
            add(data, "todayLearnedWordCnt", words.size(), Integer.MAX_VALUE);
            add(data, "learnedWordCnt", newWords, data.get("wordBookCnt").getAsInt());
        }
        return rsp.toString();
    }

    /** The calendar's study figures, with the words studied since in the course's books as today's. */
    public String studyStat(String course) throws IOException {
        int words = 0;
        for (Map.Entry<String, Map<Integer, Integer>> e : studied.entrySet()) {
            if (e.getKey().startsWith(course + "/")) {
                words += e.getValue().size();
            }
        }
        if (words == 0) {
            return null;
        }
        JsonObject rsp = read("kaoyan-recite-study-stat.json");
        JsonObject data = rsp.getAsJsonObject("data");
        add(data, "todayCnt", words, Integer.MAX_VALUE);
        add(data, "totalCnt", words, Integer.MAX_VALUE);
        JsonArray details = data.getAsJsonArray("details");
        add(details.get(details.size() - 1).getAsJsonObject(), "cnt", words, Integer.MAX_VALUE);
        return rsp.toString();
    }

    /** The plan options with the kept plan's counts as the current option. */
    public String planOptions(String book) throws IOException {
        int[] plan = plans.get(book);
        if (plan == null) {
            return null;
        }
        JsonObject rsp = read("kaoyan-recite-plan-options.json");
        for (JsonElement e : rsp.getAsJsonArray("data")) {
            JsonObject option = e.getAsJsonObject();
            option.addProperty("currentOption", option.get("eachDayWordCnt").getAsInt() == plan[0]
                    && option.get("eachDayReviewWordCnt").getAsInt() == plan[1]);
        }
        return rsp.toString();
    }

    /**
     * Scores an answer (a user answer: its questionId and the chosen optionId) against the right
     * option of the question (kaoyan-recite-test-keys.json), keeps it for the question's word, and
     * answers the next question as kaoyan-recite-test-answer.json has it, marked right or wrong.
     */
    public String answerTest(String test, String answer) throws IOException {
        JsonObject userAnswer = JsonParser.parseString(answer).getAsJsonObject();
        JsonObject key = read("kaoyan-recite-test-keys.json").getAsJsonObject(userAnswer.get("questionId").getAsString());
        if (key == null) {
            return null;
        }
        JsonObject rsp = read("kaoyan-recite-test-answer.json");
        JsonObject chosen = userAnswer.getAsJsonObject("answer");
        int rightOptionId = key.get("rightOptionId").getAsInt();
        boolean right = chosen != null && chosen.has("optionId") && chosen.get("optionId").getAsInt() == rightOptionId;
        tested.computeIfAbsent(test, k -> new ConcurrentHashMap<>()).put(key.get("wordId").getAsInt(), right);
        JsonObject data = rsp.getAsJsonObject("data");
        data.addProperty("right", right);
        data.addProperty("rightOptionId", rightOptionId);
        return rsp.toString();
    }

    /** The test's result with each answered word marked as it was scored. */
    public String testResult(String test) throws IOException {
        Map<Integer, Boolean> answers = tested.get(test);
        if (answers == null) {
            return null;
        }
        JsonObject rsp = read("kaoyan-recite-test-result.json");
        for (JsonElement e : rsp.getAsJsonObject("data").getAsJsonArray("words")) {
            JsonObject word = e.getAsJsonObject();
            Boolean right = answers.get(word.getAsJsonObject("word").getAsJsonObject("wordMetaVO").get("id").getAsInt());
            if (right != null) {
                word.addProperty("right", right);
            }
        }
        return rsp.toString();
    }

    /** The word's type in the stage's words (1 a new word), 1 for a word not listed there. */
    public int wordType(int wordId) throws IOException {
        for (JsonElement e : read("kaoyan-recite-stage-words.json").getAsJsonObject("data").getAsJsonArray("allWords")) {
            JsonObject word = e.getAsJsonObject();
            if (word.getAsJsonObject("wordMetaVO").get("id").getAsInt() == wordId) {
                return word.get("wordType").getAsInt();
            }
        }
        return 1;
    }

    public static void add(JsonObject data, String name, int count, int most) {
        data.addProperty(name, Math.min(data.get(name).getAsInt() + count, most));
    }

    public static int number(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    public static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    public JsonObject read(String file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(file)), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
