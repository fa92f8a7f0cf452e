// Part of the stand-in for the app's backend: keeps the answers that the app sends for an exercise
// and works out the exercise's report from them, checked against the correct answers in the
// server's data (the solutions that the exercise's course answers), as the backend would.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ExerciseReports {

    /** Answer statuses as the app reads them (its Answer.STATUS_*). */
    public static final int CORRECT = 1, PARTIAL = 0, WRONG = -1, ANSWERABLE_SUBJECT = 5, NO_ANSWER = 10;

    /** An answer upload, or the answers sent with the lock of a subjective exercise's answering. */
    public static final Pattern ANSWERS = Pattern.compile(".*/(?:exercises/(\\d+)/incr|exercise/action/lock/(\\d+))");
    /** The report, its v2 form, and the report of an exercise marked by hand (manual-rule). */
    public static final Pattern REPORT = Pattern.compile(".*/exercises/(\\d+)/(?:manual-rule/)?report(/v2)?/?");
    public static final Pattern SUBMIT = Pattern.compile(".*/exercises/(\\d+)/submit/?");
    public static final Pattern EXERCISE = Pattern.compile(".*/exercises/(\\d+)/?");

    public final Path dataDir;
    /** Exercise id to (question id to the last answer sent for it). */
    public final Map<Long, Map<Long, JsonObject>> answers = new ConcurrentHashMap<>();
    /** Exercise id to the time (ms) of its last hand-in. */
    public final Map<Long, Long> submitTimes = new ConcurrentHashMap<>();

    public ExerciseReports(Path dataDir) {
        this.dataDir = dataDir;
    }

    /**
     * Keeps the answers of an answer upload (a JSON array of user answers, or one), later ones
     * replacing earlier ones of the same question; answers a report GET. Returns the body to send,
     * or null where the call is not one of these (or only kept). An exercise read is answered where the
     * exercise has its own data file.
     */
    public String handle(String method, String path, String body) throws IOException {
        Matcher m = ANSWERS.matcher(path);
        if (("POST".equals(method) || "PUT".equals(method)) && m.matches()) {
            keep(Long.parseLong(m.group(1) != null ? m.group(1) : m.group(2)), body);
            return null;
        }
        m = SUBMIT.matcher(path);
        if ("POST".equals(method) && m.matches()) {
            submitTimes.put(Long.parseLong(m.group(1)), System.currentTimeMillis());
            return null;
        }
        m = REPORT.matcher(path);
        if ("GET".equals(method) && m.matches()) {
            String exercisePath = path.substring(0, m.end(1));
            return report(Long.parseLong(m.group(1)), exerciseFile(Long.parseLong(m.group(1)), exercisePath), solutionsFile(exercisePath)).toString();
        }
        // An exercise with its own question-exercise-ID.json (e.g. a timed one, whose sheet has no chapters)
        // and an exercise whose answers are kept: its userAnswers are those answers, by question index
        m = EXERCISE.matcher(path);
        if ("GET".equals(method) && m.matches()) {
            long id = Long.parseLong(m.group(1));
            boolean own = Files.exists(dataDir.resolve("question-exercise-" + id + ".json"));
            // (the kaoyan English course's exercise has its own route)
            if (!own && (!answers.containsKey(id) || path.contains("/android/kyyy1/"))) {
                return null;
            }
            JsonObject exercise = read(exerciseFile(id, path)).getAsJsonObject();
            if (answers.containsKey(id)) {
                JsonObject userAnswers = new JsonObject();
                answers.get(id).forEach((questionId, answer) -> userAnswers.add(
                        answer.has("questionIndex") ? answer.get("questionIndex").getAsString() : String.valueOf(questionId), answer));
                exercise.add("userAnswers", userAnswers);
            }
            return exercise.toString();
        }
        return null;
    }

    /**
     * The data file of the exercise read at this path: its own question-exercise-ID.json, else the
     * file that its route answers (e.g. the shenlun exercise 3301's), else question-exercise.json.
     */
    public String exerciseFile(long id, String exercisePath) {
        String own = "question-exercise-" + id + ".json";
        String routed = StandInServer.instance.dataFile("GET", exercisePath);
        return Files.exists(dataDir.resolve(own)) ? own : routed != null ? routed : "question-exercise.json";
    }

    /** The solutions that the answers of the exercise read at this path are judged against: its course's. */
    public String solutionsFile(String exercisePath) {
        String solutionsPath = exercisePath.replaceFirst("/exercises/\\d+$", "/universal/solutions");
        String routed = StandInServer.instance.dataFile("GET", solutionsPath);
        return routed != null ? routed : "question-universal-solutions.json";
    }

    public void keep(long exerciseId, String body) {
        if (body == null || body.trim().isEmpty()) {
            return;
        }
        JsonElement parsed = JsonParser.parseString(body);
        JsonArray list = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        if (parsed.isJsonObject()) {
            list.add(parsed);
        }
        Map<Long, JsonObject> kept = answers.computeIfAbsent(exerciseId, id -> new ConcurrentHashMap<>());
        for (JsonElement e : list) {
            JsonObject userAnswer = e.getAsJsonObject();
            if (userAnswer.has("questionId")) {
                kept.put(userAnswer.get("questionId").getAsLong(), userAnswer);
            }
        }
    }

    /**
     * The report: question-report.json for what is not worked out (type, ranks; the name is the
     * exercise's sheet's), with the answers, counts, correct rate, score (100 points shared out
     * over the questions) and keypoint counts worked out from the kept answers of the exercise's
     * questions, and the time of its last hand-in. An exercise with its own question-report-ID.json
     * (e.g. one made from a paper: its paperId and the paper's figures) starts from that file.
     */
    public JsonObject report(long exerciseId, String exerciseFile, String solutionsFile) throws IOException {
        String own = "question-report-" + exerciseId + ".json";
        JsonObject report = read(Files.exists(dataDir.resolve(own)) ? own : "question-report.json").getAsJsonObject();
        JsonObject exercise = read(exerciseFile).getAsJsonObject();
        if (!Files.exists(dataDir.resolve(own))) {
            report.add("name", exercise.getAsJsonObject("sheet").get("name"));
        }
        Map<Long, JsonObject> solutions = new LinkedHashMap<>();
        for (JsonElement e : read(solutionsFile).getAsJsonObject().getAsJsonArray("solutions")) {
            solutions.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        Map<Long, JsonObject> kept = answers.getOrDefault(exerciseId, new LinkedHashMap<>());

        JsonArray questionIds = exercise.getAsJsonObject("sheet").getAsJsonArray("questionIds");
        JsonArray answerReports = new JsonArray();
        Map<Long, JsonObject> keypoints = new LinkedHashMap<>();
        int correct = 0, answered = 0, time = 0;
        for (JsonElement idElement : questionIds) {
            long questionId = idElement.getAsLong();
            JsonObject userAnswer = kept.get(questionId);
            JsonObject solution = solutions.get(questionId);
            JsonObject correctAnswer = solution == null ? null : solution.getAsJsonObject("correctAnswer");
            int status = judge(userAnswer == null ? null : userAnswer.getAsJsonObject("answer"), correctAnswer);
            int answerTime = userAnswer != null && userAnswer.has("time") ? userAnswer.get("time").getAsInt() : 0;
            if (status != NO_ANSWER) {
                answered++;
            }
            if (status == CORRECT) {
                correct++;
            }
            time += answerTime;
            JsonObject answerReport = new JsonObject();
            answerReport.addProperty("questionId", questionId);
            answerReport.addProperty("time", answerTime);
            answerReport.addProperty("status", status);
            answerReports.add(answerReport);
            if (solution != null && solution.has("tags")) {
                for (JsonElement tag : solution.getAsJsonArray("tags")) {
                    long id = tag.getAsJsonObject().get("id").getAsLong();
                    JsonObject keypoint = keypoints.computeIfAbsent(id, k -> {
                        JsonObject kp = new JsonObject();
                        kp.addProperty("id", id);
                        kp.addProperty("name", tag.getAsJsonObject().get("name").getAsString());
                        kp.addProperty("questionCount", 0);
                        kp.addProperty("correctCount", 0);
                        kp.addProperty("level", 0);
                        return kp;
                    });
                    keypoint.addProperty("questionCount", keypoint.get("questionCount").getAsInt() + 1);
                    keypoint.addProperty("correctCount", keypoint.get("correctCount").getAsInt() + (status == CORRECT ? 1 : 0));
                }
            }
        }
        int count = questionIds.size();
        report.addProperty("exerciseId", exerciseId);
        report.addProperty("questionCount", count);
        report.addProperty("answerCount", answered);
        report.addProperty("correctCount", correct);
        report.addProperty("correctRate", count == 0 ? 0 : correct * 100 / count);
        report.addProperty("score", count == 0 ? 0.0 : correct * 100.0 / count);
        report.addProperty("elapsedTime", time);
        if (submitTimes.containsKey(exerciseId)) {
            report.addProperty("submitTime", submitTimes.get(exerciseId));
        }
        report.add("answers", answerReports);
        JsonArray keypointArray = new JsonArray();
        keypoints.values().forEach(keypointArray::add);
        report.add("keypoints", keypointArray);
        return report;
    }

    /**
     * A choice answer ("choice": option indexes "0,2") is right when it chooses exactly the right
     * options, partly right when it chooses some of them and no wrong one, else wrong. A blank
     * answer ("blanks") is right when each blank is one of the "/"-separated accepted forms of its
     * place, else wrong. A written answer ("answer": the text) or answer photos ("pathList") are answered and not
     * judged. No choice, only empty blanks, an empty text or no photo is no answer.
     */
    public static int judge(JsonObject answer, JsonObject correctAnswer) {
        if (answer == null) {
            return NO_ANSWER;
        }
        if (answer.has("choice")) {
            TreeSet<String> chosen = choices(answer.get("choice").getAsString());
            if (chosen.isEmpty()) {
                return NO_ANSWER;
            }
            TreeSet<String> correct = correctAnswer == null || !correctAnswer.has("choice")
                    ? new TreeSet<>() : choices(correctAnswer.get("choice").getAsString());
            if (chosen.equals(correct)) {
                return CORRECT;
            }
            return correct.containsAll(chosen) ? PARTIAL : WRONG;
        }
        if (answer.has("blanks")) {
            String[] blanks = strings(answer.getAsJsonArray("blanks"));
            if (Arrays.stream(blanks).allMatch(String::isEmpty)) {
                return NO_ANSWER;
            }
            String[] correct = correctAnswer == null || !correctAnswer.has("blanks")
                    ? new String[0] : strings(correctAnswer.getAsJsonArray("blanks"));
            if (blanks.length != correct.length) {
                return WRONG;
            }
            for (int i = 0; i < blanks.length; i++) {
                if (!Arrays.asList(correct[i].split("/")).contains(blanks[i].trim())) {
                    return WRONG;
                }
            }
            return CORRECT;
        }
        if (answer.has("answer") && !answer.get("answer").getAsString().trim().isEmpty()
                || answer.has("pathList") && answer.getAsJsonArray("pathList").size() > 0) {
            return ANSWERABLE_SUBJECT;
        }
        return NO_ANSWER;
    }

    public static TreeSet<String> choices(String choice) {
        TreeSet<String> set = new TreeSet<>();
        for (String part : choice.split(",")) {
            if (!part.trim().isEmpty()) {
                set.add(part.trim());
            }
        }
        return set;
    }

    public static String[] strings(JsonArray array) {
        String[] result = new String[array.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = array.get(i).isJsonNull() ? "" : array.get(i).getAsString();
        }
        return result;
    }

    public JsonElement read(String file) throws IOException {
        return StandInServer.json(dataDir.resolve(file));
    }
}
