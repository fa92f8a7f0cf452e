// Part of the stand-in for the app's backend: keeps a user's word reciting as the backend would
// (the reminder, the book selected, the plan that the app saves, the words that it records as studied
// in each group and takes out as too easy, a book's progress cleared, the answers to a group's
// challenge and to a word test, the test setting and the words collected into the new-word book, each
// per course and book) and hands them back in the home, the book list, the plan options, the
// calendar's study figures, a group's words and study report, the word lists, the challenge's result,
// the test home's cards, the test report and setting and the word look-ups, starting from the data
// files that the routes answer. A book's words are its rows in kaoyan-recite-learned-words.json: its
// groups, its test's word list, and the questions of its challenge and its test (two words a group, on
// from those answered), which it asks one after another and judges, are made from them.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReciteWords {

    /** The course and the call, e.g. "/android/kyyy1/recitation/v3/home". */
    public static final Pattern CALL = Pattern.compile(".*/android/([^/]+)/recitation/(.+)");
    /** The course and the call of the word service, e.g. "/android/kyyy1/englishword/collect/add". */
    public static final Pattern WORD_CALL = Pattern.compile(".*/android/([^/]+)/englishword/(.+)");
    /** The reads that hold words with their collect marks, answered from their route's file once the course has marks. */
    public static final Set<String> WORD_READS = Set.of("v3/current_stage_words", "v3/review_stage_words",
            "v3/get_finish_result", "test/words", "test/result", "batch_search_word", "search_word");
    public static final String OK = "{\"code\":1,\"msg\":\"\",\"data\":true}";

    public final StandInServer server;
    public final Path dataDir;
    /** Course to its reminder time ("-1": none). */
    public final Map<String, String> reminds = new ConcurrentHashMap<>();
    /** Course to the book being learned, once one is selected or planned. */
    public final Map<String, Integer> books = new ConcurrentHashMap<>();
    /** Course/book to the words studied in it, each with the time it was first studied, in order. */
    public final Map<String, Map<Integer, Long>> learnedTimes = new ConcurrentHashMap<>();
    /** Course/book to the words taken out of its groups as too easy. */
    public final Map<String, Set<Integer>> deleted = new ConcurrentHashMap<>();
    /** The course/books whose progress was cleared: the data files' learned words and counts are gone. */
    public final Set<String> cleared = ConcurrentHashMap.newKeySet();
    /** Course to the words collected into (true) and taken out of (false) the new-word book, in order. */
    public final Map<String, Map<Integer, Boolean>> collected = new ConcurrentHashMap<>();
    /** Course to the test setting (what the tests ask from). */
    public final Map<String, Integer> testSettings = new ConcurrentHashMap<>();
    /** Course/book to its plan {each_day_word_cnt, each_day_review_word_cnt}. */
    public final Map<String, int[]> plans = new ConcurrentHashMap<>();
    /** Course/book/stage to the ids of the words studied in that group, in order, each with the stage words' type (1 new). */
    public final Map<String, Map<Integer, Integer>> studied = new ConcurrentHashMap<>();
    /** Course/book/stage to the words answered wrongly in the group's challenges (the result's rows), once it is answered. */
    public final Map<String, Map<Integer, JsonObject>> challenged = new ConcurrentHashMap<>();
    /** Course/book/type to (word id to whether its test question was answered right). */
    public final Map<String, Map<Integer, Boolean>> tested = new ConcurrentHashMap<>();
    /** Course/book/type to the questions of the group that its test started last. */
    public final Map<String, JsonArray> testGroups = new ConcurrentHashMap<>();

    public ReciteWords(StandInServer server) {
        this.server = server;
        this.dataDir = server.dataDir;
    }

    /**
     * Keeps a reminder, a selected book, a saved plan, a studied word, a word taken out or put back, a
     * cleared book, a challenge's or a test's answer, the test setting and a collected word, and
     * answers the reminder, the home, the book list, the plan options, the calendar's study figures,
     * the test home's cards, the word lists, the reports, the questions and the words' collect marks with what is kept.
     * Returns the body to send, or null where the call is not one of these or nothing is kept for it
     * (the routes answer).
     */
    public String handle(String method, String path, String rawQuery, String body) throws IOException {
        Matcher m = CALL.matcher(path);
        Matcher words = WORD_CALL.matcher(path);
        if (!m.matches() && !words.matches()) {
            return null;
        }
        String course = m.matches() ? m.group(1) : words.group(1);
        String answer = m.matches() ? handle(method, course, m.group(2), query(rawQuery), body) : words(method, course, words.group(2), query(rawQuery));
        String call = m.matches() ? m.group(2) : words.group(2);
        if (answer == null && "GET".equals(method) && collected.containsKey(course) && WORD_READS.contains(call)) {
            answer = StandInServer.json(dataDir.resolve(server.dataFile(method, path))).toString();
        }
        return answer == null || !"GET".equals(method) ? answer : marked(course, JsonParser.parseString(answer)).toString();
    }

    /** A call of the recitation service: see {@link #handle(String, String, String, String)}. */
    public String handle(String method, String course, String call, Map<String, String> query, String body) throws IOException {
        String book = course + "/" + query.get("wordbook_id");
        String stage = book + "/" + query.get("stage");
        if ("POST".equals(method)) {
            switch (call) {
                case "v3/set_remind":
                    reminds.put(course, query(body).getOrDefault("remind_time", "-1"));
                    return OK;
                case "v2/wordbook/select":
                    books.put(course, number(query.get("wordbook_id")));
                    return OK;
                case "v2/wordbook/change_plan":
                    plans.put(book, new int[]{number(query.get("each_day_word_cnt")), number(query.get("each_day_review_word_cnt"))});
                    books.put(course, number(query.get("wordbook_id")));
                    return OK;
                case "v3/word_learned":
                    int wordId = number(query.get("word_id"));
                    studied.computeIfAbsent(stage, k -> Collections.synchronizedMap(new LinkedHashMap<>()))
                            .put(wordId, stageWord(wordId).get("wordType").getAsInt());
                    learnedTimes.computeIfAbsent(book, k -> Collections.synchronizedMap(new LinkedHashMap<>()))
                            .putIfAbsent(wordId, System.currentTimeMillis());
                    return OK;
                case "v3/deleteWords":
                    deleted.computeIfAbsent(book, k -> ConcurrentHashMap.newKeySet()).add(number(query.get("word_id")));
                    return OK;
                case "v3/cancleDeleteWords":
                    deleted.getOrDefault(book, new HashSet<>()).remove(number(query.get("word_id")));
                    return OK;
                case "test/setting":
                    testSettings.put(course, number(query.get("type")));
                    return OK;
                case "v3/answer":
                    return answer(questions(book), query.get("answer"), (word, right) -> {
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
                    return question(testGroup(book, query.get("type")), 0);
                case "test/answer":
                    return answer(testGroups.getOrDefault(book + "/" + query.get("type"), questions(book)), query.get("answer"), (word, right) -> tested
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
            case "v3/get_remind":
                return reminds.containsKey(course) ? StandInServer.envelope(StandInServer.quote(reminds.get(course))) : null;
            case "v3/clear":
                for (Map<String, ?> kept : List.of(studied, challenged, tested)) {
                    kept.keySet().removeIf(key -> key.startsWith(book + "/"));
                }
                learnedTimes.remove(book);
                deleted.remove(book);
                cleared.add(book);
                return OK;
            case "v3/home":
                return home(course);
            case "v2/wordbook/list":
                return bookList(course);
            case "v3/current_stage_words":
            case "v3/review_stage_words":
                return stageWords(book);
            case "test/words":
                return testWords(book);
            case "v3/learned_words":
                return learnedWords(book, false);
            case "v3/wordbook/all_words":
                return learnedWords(book, true);
            case "test/setting":
                return testSetting(course);
            case "v3/begin_challenge":
                return question(questions(book), 0);
            case "v3/get_challenge_result":
                return challengeResult(course, stage);
            case "v3/get_finish_result":
                return studyReport(course, stage);
            case "v2/wordbook/plan_options":
                return planOptions(book);
            case "test/result":
                return testResult(book, query.get("type"));
            case "test/books":
            case "test/review":
                return testCards(course, call);
            case "stat/study_stat":
                return studyStat(course);
            default:
                return null;
        }
    }

    /**
     * The home of the book being learned (the one selected or planned last, as the book list gives
     * it, with none of the day's words learned yet; else the data file's), with its progress gone
     * once it is cleared, the plan kept for it and the words studied since.
     */
    public String home(String course) throws IOException {
        JsonObject rsp = read("kaoyan-recite-home.json");
        JsonObject data = rsp.getAsJsonObject("data");
        JsonObject selected = books.containsKey(course) ? bookEntry(books.get(course)) : null;
        if (selected != null && selected.get("wordbookId").getAsInt() != data.get("wordbookId").getAsInt()) {
            for (String[] field : new String[][]{{"wordbookId", "wordbookId"}, {"title", "title"}, {"subTitle", "subTitle"},
                    {"icon", "icon"}, {"labels", "labels"}, {"wordBookCnt", "wordNum"}, {"learnedWordCnt", "learnedWordNum"}}) {
                data.add(field[0], selected.get(field[1]));
            }
            data.addProperty("surplusWordCnt", selected.get("wordNum").getAsInt() - selected.get("learnedWordNum").getAsInt());
            data.addProperty("wordbookStatus", selected.get("finished").getAsBoolean() ? 1 : 0);
            for (String count : new String[]{"todayLearnedWordCnt", "wordsNewWordLearnedCnt", "wordsReviewWordLearnedCnt"}) {
                data.addProperty(count, 0);
            }
        }
        String book = course + "/" + data.get("wordbookId").getAsInt();
        int[] plan = plans.get(book);
        Map<Integer, Integer> words = studiedIn(book + "/");
        if (plan == null && words.isEmpty() && selected == null && !cleared.contains(book)) {
            return null;
        }
        if (cleared.contains(book)) {
            for (String count : new String[]{"learnedWordCnt", "todayLearnedWordCnt", "wordsNewWordLearnedCnt", "wordsReviewWordLearnedCnt", "wordbookStatus"}) {
                data.addProperty(count, 0);
            }
            data.add("surplusWordCnt", data.get("wordBookCnt"));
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

    /**
     * The books with the one being learned (selected or planned last) as the current one, a planned
     * book as being learned with its plan's daily count, a cleared book's progress gone and the new
     * words studied since counted as learned; null while nothing is kept for the course's books.
     */
    public String bookList(String course) throws IOException {
        JsonObject rsp = read("kaoyan-recite-books.json");
        boolean kept = false;
        for (JsonElement e : rsp.getAsJsonArray("data")) {
            JsonObject entry = e.getAsJsonObject();
            int id = entry.get("wordbookId").getAsInt();
            String book = course + "/" + id;
            if (books.containsKey(course)) {
                entry.addProperty("curLearning", books.get(course) == id);
                kept = true;
            }
            if (plans.containsKey(book)) {
                entry.addProperty("learning", true);
                entry.addProperty("eachDayWordCnt", plans.get(book)[0]);
                kept = true;
            }
            if (cleared.contains(book)) {
                entry.addProperty("learnedWordNum", 0);
                entry.addProperty("finished", false);
                kept = true;
            }
            int learned = newWords(studiedIn(book + "/"));
            if (learned > 0) {
                add(entry, "learnedWordNum", learned, entry.get("wordNum").getAsInt());
                kept = true;
            }
        }
        return kept ? rsp.toString() : null;
    }

    /** The book's entry in the book list, or null where it is not listed. */
    public JsonObject bookEntry(int wordbookId) throws IOException {
        for (JsonElement e : read("kaoyan-recite-books.json").getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("wordbookId").getAsInt() == wordbookId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A group's words: the book's words (see {@link #bookWords(String)}) without those taken out of the book as too easy. */
    public String stageWords(String book) throws IOException {
        Set<Integer> out = deleted.getOrDefault(book, Collections.emptySet());
        JsonObject rsp = read("kaoyan-recite-stage-words.json");
        JsonObject data = rsp.getAsJsonObject("data");
        JsonArray words = new JsonArray();
        bookWords(book).stream().filter(word -> !out.contains(word.getAsJsonObject("wordMetaVO").get("id").getAsInt())).forEach(words::add);
        data.add("allWords", words);
        data.addProperty("curWordCnt", words.size());
        return rsp.toString();
    }

    /** The book's rows in kaoyan-recite-learned-words.json (those naming its wordbookId), in order. */
    public List<JsonObject> bookRows(String book) throws IOException {
        String wordbookId = book.substring(book.indexOf('/') + 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : read("kaoyan-recite-learned-words.json").getAsJsonObject("data").getAsJsonArray("words")) {
            if (e.getAsJsonObject().get("wordbookId").getAsString().equals(wordbookId)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The cards of the book's words (see {@link #stageWord(int)}), in the order of its rows; none for a book without rows. */
    public List<JsonObject> bookWords(String book) throws IOException {
        List<JsonObject> words = new ArrayList<>();
        for (JsonObject row : bookRows(book)) {
            words.add(stageWord(row.get("id").getAsInt()));
        }
        return words;
    }

    /** A word test's word list: the book's words, one page (the file's nextId 0). */
    public String testWords(String book) throws IOException {
        JsonObject rsp = read("kaoyan-recite-test-words.json");
        JsonObject data = rsp.getAsJsonObject("data");
        JsonArray words = new JsonArray();
        bookWords(book).forEach(words::add);
        data.add("words", words);
        data.addProperty("total", words.size());
        return rsp.toString();
    }

    /**
     * A book's learned words by the day each was learned: the data file's words of that book
     * (wordbookId) with a learnedTime as earlier days (none for a cleared book), then those studied
     * since, each on its day; or all its words: the data file's words of that book and those studied
     * since that it doesn't list. A book that the file has no words of (none of the user's) has only
     * those studied since. One page (nextId 0).
     */
    public String learnedWords(String book, boolean all) throws IOException {
        JsonObject rsp = read("kaoyan-recite-learned-words.json");
        JsonObject data = rsp.getAsJsonObject("data");
        Map<Integer, Long> times = new LinkedHashMap<>(learnedTimes.getOrDefault(book, Collections.emptyMap()));
        boolean earlier = all || !cleared.contains(book);
        JsonArray words = new JsonArray();
        for (JsonObject e : bookRows(book)) {
            int id = e.get("id").getAsInt();
            if (earlier && (all || !times.containsKey(id) && e.has("learnedTime"))) {
                words.add(e);
            }
            if (all) {
                times.remove(id);
            }
        }
        for (Map.Entry<Integer, Long> e : times.entrySet()) {
            JsonObject word = wordRow(e.getKey());
            word.addProperty("learnedTime", e.getValue());
            words.add(word);
        }
        data.add("words", words);
        data.addProperty("nextId", 0);
        return rsp.toString();
    }

    /** The test setting with what the tests ask from as it was saved last; null while none is. */
    public String testSetting(String course) throws IOException {
        if (!testSettings.containsKey(course)) {
            return null;
        }
        JsonObject rsp = read("kaoyan-recite-test-setting.json");
        rsp.getAsJsonObject("data").addProperty("wordTestFrom", testSettings.get(course));
        return rsp.toString();
    }

    /**
     * A call of the word service: keeps a word collected into or taken out of the new-word book and
     * answers the new-word book with the data file's words less those taken out, then those collected
     * since (one page, nextId 0); null for the other calls.
     */
    public String words(String method, String course, String call, Map<String, String> query) throws IOException {
        if ("POST".equals(method) && (call.equals("collect/add") || call.equals("collect/remove"))) {
            collected.computeIfAbsent(course, k -> Collections.synchronizedMap(new LinkedHashMap<>()))
                    .put(number(query.get("word_id")), call.equals("collect/add"));
            return OK;
        }
        Map<Integer, Boolean> marks = collected.get(course);
        if (!"GET".equals(method) || !call.equals("collect/list") || marks == null) {
            return null;
        }
        JsonObject rsp = read("kaoyan-recite-collect-words.json");
        JsonObject data = rsp.getAsJsonObject("data");
        Set<Integer> listed = new HashSet<>();
        JsonArray words = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("userCollectedWords")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            listed.add(id);
            if (marks.getOrDefault(id, true)) {
                words.add(e);
            }
        }
        synchronized (marks) {
            for (Map.Entry<Integer, Boolean> mark : marks.entrySet()) {
                if (mark.getValue() && listed.add(mark.getKey())) {
                    words.add(wordRow(mark.getKey()));
                }
            }
        }
        data.add("userCollectedWords", words);
        data.addProperty("nextId", 0);
        return rsp.toString();
    }

    /**
     * The answer with the collect mark of each word in it (hasCollected by id, a challenge row's
     * collected by wordId) as the course's new-word book has it since.
     */
    public JsonElement marked(String course, JsonElement e) {
        Map<Integer, Boolean> marks = collected.get(course);
        if (marks != null && e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String[] mark : new String[][]{{"id", "hasCollected"}, {"wordId", "collected"}}) {
                if (o.has(mark[0]) && o.has(mark[1]) && marks.containsKey(o.get(mark[0]).getAsInt())) {
                    o.addProperty(mark[1], marks.get(o.get(mark[0]).getAsInt()));
                }
            }
            o.entrySet().forEach(field -> marked(course, field.getValue()));
        } else if (marks != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(item -> marked(course, item));
        }
        return e;
    }

    /** A word as the word lists give it: the learned words file's row (its first), else a word of that id alone. */
    public JsonObject wordRow(int wordId) throws IOException {
        for (JsonElement e : read("kaoyan-recite-learned-words.json").getAsJsonObject("data").getAsJsonArray("words")) {
            if (e.getAsJsonObject().get("id").getAsInt() == wordId) {
                return e.getAsJsonObject();
            }
        }
        JsonObject word = new JsonObject();
        word.addProperty("id", wordId);
        return word;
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
     * The questions of a book's stage challenge and word test, one on each of the book's words in
     * order: which of four meanings (the first paraphrase of a word) is the word's, the others those
     * of the next words in kaoyan-recite-learned-words.json with other meanings, the right one at the
     * word's id modulo 4, asked by the word alone (an example sentence may use another of its
     * meanings). Each with its right option and the word's card; none for a book without words.
     */
    public JsonArray questions(String book) throws IOException {
        List<String> meanings = new ArrayList<>();
        for (JsonElement e : read("kaoyan-recite-learned-words.json").getAsJsonObject("data").getAsJsonArray("words")) {
            if (!meanings.contains(meaning(e.getAsJsonObject()))) {
                meanings.add(meaning(e.getAsJsonObject()));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject card : bookWords(book)) {
            JsonObject word = card.getAsJsonObject("wordMetaVO");
            int id = word.get("id").getAsInt();
            List<String> values = new ArrayList<>();
            for (int i = meanings.indexOf(meaning(word)) + 1; values.size() < 3; i++) {
                values.add(meanings.get(i % meanings.size()));
            }
            values.add(id % 4, meaning(word));
            JsonObject question = new JsonObject();
            question.addProperty("questionId", id);
            question.addProperty("type", 1);
            question.addProperty("wordId", id);
            for (String field : new String[]{"id", "word", "showWord", "audioUrl"}) {
                question.add(field, word.get(field));
            }
            JsonArray options = new JsonArray();
            for (int i = 0; i < values.size(); i++) {
                JsonObject option = new JsonObject();
                option.addProperty("id", i);
                option.addProperty("value", values.get(i));
                options.add(option);
            }
            question.add("questionOptions", options);
            JsonObject entry = new JsonObject();
            entry.addProperty("rightOptionId", id % 4);
            entry.add("question", question);
            entry.add("card", card);
            list.add(entry);
        }
        return list;
    }

    public static String meaning(JsonObject word) {
        return word.getAsJsonArray("paraphrases").get(0).getAsJsonObject().get("paraphrase").getAsString();
    }

    /**
     * The question of the list at the index, as the app counts it (its number, the questions left
     * after it), in the backend's envelope; past the last question, none.
     */
    public String question(JsonArray list, int index) {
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
     * option of its question in the list, hands the question's word and the mark to keep, and
     * answers the list's next question with the mark, the right option and the word's card.
     * Returns null for a question that is not in the list.
     */
    public String answer(JsonArray list, String answer, BiConsumer<JsonObject, Boolean> keep) {
        JsonObject userAnswer = JsonParser.parseString(answer).getAsJsonObject();
        for (int i = 0; i < list.size(); i++) {
            JsonObject entry = list.get(i).getAsJsonObject();
            JsonObject question = entry.getAsJsonObject("question");
            if (question.get("questionId").getAsLong() != userAnswer.get("questionId").getAsLong()) {
                continue;
            }
            JsonObject chosen = userAnswer.getAsJsonObject("answer");
            int rightOptionId = entry.get("rightOptionId").getAsInt();
            boolean right = chosen != null && chosen.has("optionId") && chosen.get("optionId").getAsInt() == rightOptionId;
            JsonObject card = entry.getAsJsonObject("card");
            keep.accept(card.getAsJsonObject("wordMetaVO"), right);
            JsonObject rsp = JsonParser.parseString(question(list, i + 1)).getAsJsonObject();
            JsonObject data = rsp.getAsJsonObject("data");
            data.addProperty("right", right);
            data.addProperty("rightOptionId", rightOptionId);
            data.add("wordCardVO", card);
            return rsp.toString();
        }
        return null;
    }

    /**
     * The challenge's result with the group's wrongly answered words (none where nothing was answered
     * there) and the words learned counted as the home counts them.
     */
    public String challengeResult(String course, String stage) throws IOException {
        Map<Integer, JsonObject> wrong = challenged.getOrDefault(stage, Collections.emptyMap());
        JsonObject rsp = read("kaoyan-recite-challenge-result.json");
        JsonObject data = rsp.getAsJsonObject("data");
        add(data, "learnedWordCount", newWords(studiedIn(course + "/")), Integer.MAX_VALUE);
        JsonArray rows = new JsonArray();
        synchronized (wrong) {
            wrong.values().forEach(row -> rows.add(row.deepCopy()));
        }
        data.add("wrongWords", rows);
        return rsp.toString();
    }

    /**
     * A group's study report with the words studied today and learned counted as the calendar and
     * the home count them, and the words studied in the group (none where nothing was studied there).
     */
    public String studyReport(String course, String stage) throws IOException {
        Map<Integer, Integer> words = studiedIn(course + "/");
        JsonObject rsp = read("kaoyan-recite-study-report.json");
        JsonObject data = rsp.getAsJsonObject("data");
        add(data, "todayLearnedWordCount", words.size(), Integer.MAX_VALUE);
        add(data, "learnedWordCount", newWords(words), Integer.MAX_VALUE);
        Map<Integer, Integer> group = studied.getOrDefault(stage, Collections.emptyMap());
        JsonArray rows = new JsonArray();
        synchronized (group) {
            for (Map.Entry<Integer, Integer> e : group.entrySet()) {
                JsonObject word = stageWord(e.getKey()).getAsJsonObject("wordMetaVO");
                word.addProperty("new", e.getValue() == 1);
                rows.add(word);
            }
        }
        data.add("allWords", rows);
        return rsp.toString();
    }

    /**
     * Starts a group of the book's test of the type: the questions (see {@link #questions(String)}) on
     * the book's words not yet answered in that test, at most two, in order; none once every word is.
     */
    public JsonArray testGroup(String book, String type) throws IOException {
        Map<Integer, Boolean> answers = tested.getOrDefault(book + "/" + type, Collections.emptyMap());
        JsonArray group = new JsonArray();
        for (JsonElement e : questions(book)) {
            if (group.size() < 2 && !answers.containsKey(e.getAsJsonObject().getAsJsonObject("question").get("id").getAsInt())) {
                group.add(e);
            }
        }
        testGroups.put(book + "/" + type, group);
        return group;
    }

    /**
     * The result of the book's test of the type: the book's words answered there, each marked as it
     * was scored (none where nothing was answered there), and canContinue while a word of the book is
     * not answered there (false for a book without words).
     */
    public String testResult(String book, String type) throws IOException {
        Map<Integer, Boolean> answers = tested.getOrDefault(book + "/" + type, Collections.emptyMap());
        JsonObject rsp = read("kaoyan-recite-test-result.json");
        JsonArray words = new JsonArray();
        for (JsonObject card : bookWords(book)) {
            Boolean right = answers.get(card.getAsJsonObject("wordMetaVO").get("id").getAsInt());
            if (right != null) {
                JsonObject word = new JsonObject();
                word.addProperty("right", right);
                word.add("word", card);
                words.add(word);
            }
        }
        rsp.getAsJsonObject("data").add("words", words);
        rsp.getAsJsonObject("data").addProperty("canContinue", words.size() < bookWords(book).size());
        return rsp.toString();
    }

    /**
     * The test home's cards (test/books: the books' tests; test/review: today's and all learned words)
     * with the words answered in that book's test of the card's type counted in on top of the data
     * file's testedCnt, at most its totalCnt.
     */
    public String testCards(String course, String call) throws IOException {
        JsonObject rsp = read("kaoyan-recite-" + call.replace('/', '-') + ".json");
        List<JsonElement> cards = new ArrayList<>();
        if (rsp.get("data").isJsonArray()) {
            rsp.getAsJsonArray("data").forEach(cards::add);
        } else {
            rsp.getAsJsonObject("data").entrySet().forEach(e -> cards.add(e.getValue()));
        }
        for (JsonElement e : cards) {
            JsonObject card = e.getAsJsonObject();
            add(card, "testedCnt", tested.getOrDefault(course + "/" + card.get("bookId").getAsInt() + "/"
                    + card.get("testType").getAsInt(), Collections.emptyMap()).size(), card.get("totalCnt").getAsInt());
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

    /**
     * A word's card (its wordType, 1 a new word, and wordMetaVO): its card in the stage words file,
     * with its example sentences, where that lists it; else its row in the word lists as a new word.
     */
    public JsonObject stageWord(int wordId) throws IOException {
        for (JsonElement e : read("kaoyan-recite-stage-words.json").getAsJsonObject("data").getAsJsonArray("allWords")) {
            JsonObject word = e.getAsJsonObject();
            if (word.getAsJsonObject("wordMetaVO").get("id").getAsInt() == wordId) {
                return word;
            }
        }
        JsonObject word = new JsonObject();
        word.addProperty("wordType", 1);
        word.add("wordMetaVO", wordRow(wordId));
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
