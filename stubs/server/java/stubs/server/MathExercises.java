// Part of the stand-in for the app's backend: keeps the answers that the app sends to a timed math
// exercise and whether it was handed in, and gives them back in the exercise's detail
// (question-math-exercise.json), as the backend would: each question with the user's answer, and
// exerciseSubmit once the exercise is finished.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MathExercises {

    public static final String DETAIL = ".*/live_tiku/rapid_exercises/detail/?";
    public static final String ANSWER = ".*/live_tiku/rapid_exercises/submit_answer/?";
    public static final String FINISH = ".*/live_tiku/rapid_exercises/finish_exercise/?";

    public final Path dataDir;
    /** Exercise id to (question id to the last answer sent for it). */
    public final Map<Long, Map<Long, JsonObject>> answers = new ConcurrentHashMap<>();
    /** The exercises handed in. */
    public final Set<Long> finished = ConcurrentHashMap.newKeySet();

    public MathExercises(Path dataDir) {
        this.dataDir = dataDir;
    }

    /**
     * Keeps an answer or a hand-in (the route then answers it as before); answers a detail GET.
     * Returns the body to send, or null where the call is not a detail.
     */
    public String handle(String method, String path, String query, String body) throws IOException {
        if ("POST".equals(method) && path.matches(ANSWER)) {
            JsonObject userAnswer = JsonParser.parseString(body).getAsJsonObject();
            answers.computeIfAbsent(userAnswer.get("exerciseId").getAsLong(), id -> new ConcurrentHashMap<>())
                    .put(userAnswer.get("questionId").getAsLong(), userAnswer);
        } else if ("POST".equals(method) && path.matches(FINISH)) {
            finished.add(JsonParser.parseString(body).getAsJsonObject().get("exerciseId").getAsLong());
        } else if ("GET".equals(method) && path.matches(DETAIL) && query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("exercise_id=")) {
                    return detail(Long.parseLong(pair.substring("exercise_id=".length()))).toString();
                }
            }
        }
        return null;
    }

    public JsonObject detail(long exerciseId) throws IOException {
        JsonObject rsp = StandInServer.json(dataDir.resolve("question-math-exercise.json")).getAsJsonObject();
        JsonObject exercise = rsp.getAsJsonObject("data");
        Map<Long, JsonObject> kept = answers.getOrDefault(exerciseId, Collections.emptyMap());
        for (JsonElement e : exercise.getAsJsonArray("questions")) {
            JsonObject question = e.getAsJsonObject();
            JsonObject userAnswer = kept.get(question.get("id").getAsLong());
            if (userAnswer != null) {
                question.add("userAnswer", userAnswer);
            }
        }
        exercise.addProperty("exerciseSubmit", finished.contains(exerciseId));
        return rsp;
    }
}
