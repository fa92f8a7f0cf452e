// Part of the stand-in for the app's backend: keeps a user's word reciting as the backend would
// (the plan that the app saves, the words that it records as studied in each group, the answers to a
// group's challenge and to a word test, each per course and book) and hands them back in the home, the
// plan options, the calendar's study figures, a group's study report, the challenge's result and the
// test report, starting from the data files that the routes answer. It asks the challenge's and the
// test's questions one after another from kaoyan-recite-questions.json and judges each answer there.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReciteWords {

    /** The course and the call, e.g. "/android/kyyy1/recitation/v3/home". */
    public static final Pattern CALL = Pattern.compile(".*/android/([^/]+)/recitation/(.+)");
    public static final String OK = "{\"code\":1,\"msg\":\"\",\"data\":true}";

    public final Path dataDir;
    /** Course/book to its plan {each_day_word_cnt, each_day_review_word_cnt}. */
    public final Map<String, int[]> plans = new ConcurrentHashMap<>();
    /** Course/book/stage to the ids of the words studied in that group, in order, each with the stage words' type (1 new). */
    public final Map<String, Map<Integer, Integer>> studied = new ConcurrentHashMap<>();
    /** Course/book/stage to the words answered wrongly in the group's challenges (the result's rows), once it is answered. */
    public final Map<String, Map<Integer, JsonObject>> challenged = new ConcurrentHashMap<>();
    /** Course/book/type to (word id to whether its test question was answered right). */
    public final Map<String, Map<Integer, Boolean>> tested = new ConcurrentHashMap<>();

    public ReciteWords(Path dataDir) {
        this.dataDir = dataDir;
    }

    /**
     * Keeps a saved plan, a studied word, a challenge's or a test's answer, and answers the home, the
     * plan options, the calendar's study figures, the reports and the questions with what is kept.
     * Returns the body to send, or null where the call is not one of these or nothing is kept for it
     * (the routes answer).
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
        String stage = book + "/" + query.get("stage");
        if ("POST".equals(method)) {
            switch (call) {
                case "v2/wordbook/change_plan":
                    plans.put(book, new int[]{number(query.get("each_day_word_cnt")), number(query.get("each_day_review_word_cnt"))});
                    return OK;
                case "v3/word_learned":
                    int wordId = number(query.get("word_id"));
                    studied.computeIfAbsent(stage, k -> Collections.synchronizedMap(new LinkedHashMap<>()))
                            .put(wordId, stageWord(wordId).get("wordType").getAsInt());
                    return OK;
                case "v3/answer":
                    return answer("challenge", query.get("answer"), (word, right) -> {
                        Map<Integer, JsonObject> wrong = challenged.computeIfAbsent(stage, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
                        if (!right) {
                            JsonObject row = wrong.computeIfAbsent(word.get("id").getAsInt(), id -> new JsonObject());
                            row.addProperty("wordId", word.get("id").getAsInt());
                            row.add("word", word.get("word"));
                            row.addProperty("wrongTimes", row.has("wrongTimes") ? row.get("wrongTimes").getAsInt() + 1 : 1);
                            row.add("collected", word.get("hasCollected"));
                        }
                    });
                case "test/start":
                    return questions("test", 0);
                case "test/answer":
                    return answer("test", query.get("answer"), (word, right) -> tested
                            .computeIfAbsent(book + "/" + query.get("type"), k -> new ConcurrentHashMap<>()).put(word.get("id").getAsInt(), right));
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
            case "v3/begin_challenge":
                return questions("challenge", 0);
            case "v3/get_challenge_result":
                return challengeResult(course, stage);
            case "v3/get_finish_result":
                return studyReport(course, stage);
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
        Map<Integer, Integer> words = studiedIn(book + "/");
        if (plan == null && words.isEmpty()) {
            return null;
        }
        if (plan != null) {
            data.addProperty("eachDayWordCnt", plan[0]);
        }
        if (!words.isEmpty()) {
            int newWords = newWords(words);
            add(data, "wordsNewWordLearnedCnt", newWords, data.get("wordsNewWordCnt").getAsInt());
            add(data, "wordsReviewWordLearnedCnt", words.size() - newWords, data.get("wordsReviewWordCnt").getAsInt());
            add(data, "todayLearnedWordCnt", words.size(), Integer.MAX_VALUE);
            add(data, "learnedWordCnt", newWords, data.get("wordBookCnt").getAsInt());
        }
        return rsp.toString();
    }

    /** The calendar's study figures, with the words studied since in the course's books as today's. */
    public String studyStat(String course) throws IOException {
        int words = studiedIn(course + "/").size();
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
     * The question of the group (challenge or test, in kaoyan-recite-questions.json) at the index, as
     * the app counts it (its number, the questions left after it), in the backend's envelope; past
     * the last question, none.
     */
    public String questions(String group, int index) throws IOException {
        JsonArray list = read("kaoyan-recite-questions.json").getAsJsonArray(group);
        JsonObject data = new JsonObject();
        data.addProperty("nextQuestionIndex", index + 1);
        data.addProperty("surplusQuestionCnt", Math.max(list.size() - index - 1, 0));
        if (index < list.size()) {
            data.add("nextQuestion", list.get(index).getAsJsonObject().get("question"));
        }
        JsonObject rsp = JsonParser.parseString(OK).getAsJsonObject();
        rsp.add("data", data);
        return rsp.toString();
    }

    /**
     * Scores an answer (a user answer: its questionId and the chosen optionId) against the right
     * option of its question in the group, hands the question's word and the mark to keep, and
     * answers the group's next question with the mark, the right option and the word's card.
     * Returns null for a question that is not in the group.
     */
    public String answer(String group, String answer, BiConsumer<JsonObject, Boolean> keep) throws IOException {
        JsonObject userAnswer = JsonParser.parseString(answer).getAsJsonObject();
        JsonObject all = read("kaoyan-recite-questions.json");
        JsonArray list = all.getAsJsonArray(group);
        for (int i = 0; i < list.size(); i++) {
            JsonObject entry = list.get(i).getAsJsonObject();
            JsonObject question = entry.getAsJsonObject("question");
            if (question.get("questionId").getAsLong() != userAnswer.get("questionId").getAsLong()) {
                continue;
            }
            JsonObject chosen = userAnswer.getAsJsonObject("answer");
            int rightOptionId = entry.get("rightOptionId").getAsInt();
            boolean right = chosen != null && chosen.has("optionId") && chosen.get("optionId").getAsInt() == rightOptionId;
            JsonObject card = all.getAsJsonObject("words").getAsJsonObject(question.get("wordId").getAsString());
            keep.accept(card.getAsJsonObject("wordMetaVO"), right);
            JsonObject rsp = JsonParser.parseString(questions(group, i + 1)).getAsJsonObject();
            JsonObject data = rsp.getAsJsonObject("data");
            data.addProperty("right", right);
            data.addProperty("rightOptionId", rightOptionId);
            data.add("wordCardVO", card);
            return rsp.toString();
        }
        return null;
    }

    /**
     * The challenge's result with the group's wrongly answered words, once it is answered, and the
     * words learned counted as the home counts them.
     */
    public String challengeResult(String course, String stage) throws IOException {
        Map<Integer, JsonObject> wrong = challenged.get(stage);
        Map<Integer, Integer> words = studiedIn(course + "/");
        if (wrong == null && words.isEmpty()) {
            return null;
        }
        JsonObject rsp = read("kaoyan-recite-challenge-result.json");
        JsonObject data = rsp.getAsJsonObject("data");
        add(data, "learnedWordCount", newWords(words), Integer.MAX_VALUE);
        if (wrong != null) {
            JsonArray rows = new JsonArray();
            synchronized (wrong) {
                wrong.values().forEach(rows::add);
            }
            data.add("wrongWords", rows);
        }
        return rsp.toString();
    }

    /**
     * A group's study report with the words studied today and learned counted as the calendar and
     * the home count them, and the words studied in the group, once there are any.
     */
    public String studyReport(String course, String stage) throws IOException {
        Map<Integer, Integer> words = studiedIn(course + "/");
        if (words.isEmpty()) {
            return null;
        }
        JsonObject rsp = read("kaoyan-recite-study-report.json");
        JsonObject data = rsp.getAsJsonObject("data");
        add(data, "todayLearnedWordCount", words.size(), Integer.MAX_VALUE);
        add(data, "learnedWordCount", newWords(words), Integer.MAX_VALUE);
        Map<Integer, Integer> group = studied.get(stage);
        if (group != null) {
            JsonArray rows = new JsonArray();
            synchronized (group) {
                for (Map.Entry<Integer, Integer> e : group.entrySet()) {
                    JsonObject word = stageWord(e.getKey()).getAsJsonObject("wordMetaVO");
                    word.addProperty("new", e.getValue() == 1);
                    rows.add(word);
                }
            }
            data.add("allWords", rows);
        }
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

    /** The words studied in the groups whose keys start with the prefix (a course's or a book's), with their types. */
    public Map<Integer, Integer> studiedIn(String prefix) {
        Map<Integer, Integer> words = new HashMap<>();
        for (Map.Entry<String, Map<Integer, Integer>> e : studied.entrySet()) {
            if (e.getKey().startsWith(prefix)) {
                words.putAll(e.getValue());
            }
        }
        return words;
    }

    public static int newWords(Map<Integer, Integer> words) {
        return (int) words.values().stream().filter(type -> type == 1).count();
    }

    /** The word in the stage's words (its wordType, 1 a new word, and wordMetaVO); a new word of that id where it is not listed. */
    public JsonObject stageWord(int wordId) throws IOException {
        for (JsonElement e : read("kaoyan-recite-stage-words.json").getAsJsonObject("data").getAsJsonArray("allWords")) {
            JsonObject word = e.getAsJsonObject();
            if (word.getAsJsonObject("wordMetaVO").get("id").getAsInt() == wordId) {
                return word;
            }
        }
        JsonObject word = JsonParser.parseString("{\"wordType\":1,\"wordMetaVO\":{}}").getAsJsonObject();
        word.getAsJsonObject("wordMetaVO").addProperty("id", wordId);
        return word;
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
        return StandInServer.json(dataDir.resolve(file)).getAsJsonObject();
    }
}
