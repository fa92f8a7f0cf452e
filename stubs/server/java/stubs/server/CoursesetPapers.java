// Part of the stand-in for the app's backend: the course-set papers and the user's exercises on them
// agree with the exercises' reports. A submitted exercise's answers in its data file are handed to
// ExerciseReports at the start (as the answers the backend keeps for it), and the paper list and the
// exercise list (souti-courseset-papers.json, souti-courseset-exercises.json) give each exercise the
// question and correct counts that its report works out, and an exercise handed in since shows as
// finished once more; a paper's download (papers/{id}/exercise) is answered with that paper's exercise.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CoursesetPapers {

    public static final Pattern LIST = Pattern.compile(".*/souti/android/paper/(papers|exercises)");
    /** The user's exercise on a paper, which the paper's download asks for. */
    public static final Pattern PAPER_EXERCISE = Pattern.compile(".*/android/[^/]+/papers/(\\d+)/exercise");
    /** The exercises whose data files hold their answers. */
    public static final long[] SUBMITTED = {9101};

    public final Path dataDir;
    public final ExerciseReports reports;

    public CoursesetPapers(Path dataDir, ExerciseReports reports) {
        this.dataDir = dataDir;
        this.reports = reports;
        for (long id : SUBMITTED) {
            JsonObject exercise = read("souti-courseset-exercise-" + id + ".json").getAsJsonObject();
            for (String index : exercise.getAsJsonObject("userAnswers").keySet()) {
                reports.keep(id, exercise.getAsJsonObject("userAnswers").get(index).toString());
            }
        }
    }

    /**
     * Answers a paper list or an exercise list with each exercise's counts from its report, and a paper's
     * exercise with the one that the paper list gives it; null for other calls.
     */
    public String handle(String method, String path) throws IOException {
        Matcher paperExercise = PAPER_EXERCISE.matcher(path);
        if ("GET".equals(method) && paperExercise.matches()) {
            return exerciseOf(Long.parseLong(paperExercise.group(1)));
        }
        Matcher list = LIST.matcher(path);
        if (!"GET".equals(method) || !list.matches()) {
            return null;
        }
        JsonObject rsp = read("souti-courseset-" + list.group(1) + ".json").getAsJsonObject();
        if (rsp.get("data").isJsonArray()) {
            for (JsonElement paper : rsp.getAsJsonArray("data")) {
                if (paper.getAsJsonObject().has("exercise")) {
                    count(paper.getAsJsonObject().getAsJsonObject("exercise"));
                }
            }
        } else {
            for (JsonElement exercise : rsp.getAsJsonObject("data").getAsJsonArray("datas")) {
                count(exercise.getAsJsonObject());
            }
        }
        return rsp.toString();
    }

    public void count(JsonObject exercise) throws IOException {
        long id = exercise.get("id").getAsLong();
        String path = "/android/" + exercise.get("coursePrefix").getAsString() + "/exercises/" + id;
        JsonObject report = reports.report(id, reports.exerciseFile(id, path), reports.solutionsFile(path));
        exercise.add("questionCount", report.get("questionCount"));
        exercise.add("correctCount", report.get("correctCount"));
        if (reports.submitTimes.containsKey(id) && exercise.get("status").getAsInt() != 1) {
            exercise.addProperty("status", 1);
            exercise.addProperty("finishCount", exercise.get("finishCount").getAsInt() + 1);
        }
    }

    /** The exercise id and sheet name of the paper's exercise in the paper list; null where the list has none. */
    public String exerciseOf(long paperId) {
        for (JsonElement paper : read("souti-courseset-papers.json").getAsJsonObject().getAsJsonArray("data")) {
            if (paper.getAsJsonObject().get("id").getAsLong() == paperId && paper.getAsJsonObject().has("exercise")) {
                JsonObject info = new JsonObject();
                info.add("exerciseId", paper.getAsJsonObject().getAsJsonObject("exercise").get("id"));
                info.add("sheetName", paper.getAsJsonObject().get("name"));
                return info.toString();
            }
        }
        return null;
    }

    public JsonElement read(String file) {
        try {
            return StandInServer.json(dataDir.resolve(file));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data " + file, e);
        }
    }
}
