// Part of the stand-in for the app's backend: the course-set papers and the user's exercises on them
// agree with the exercises' reports. A submitted exercise's answers in its data file are handed to
// ExerciseReports at the start (as the answers the backend keeps for it), and the paper list and the
// exercise list (souti-courseset-papers.json, souti-courseset-exercises.json) give each exercise the
// question and correct counts that its report works out.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CoursesetPapers {

    public static final Pattern LIST = Pattern.compile(".*/souti/android/paper/(papers|exercises)");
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

    /** Answers a paper list or an exercise list with each exercise's counts from its report; null for other calls. */
    public String handle(String method, String path) throws IOException {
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
    }

    public JsonElement read(String file) {
        try {
            return StandInServer.json(dataDir.resolve(file));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data " + file, e);
        }
    }
}
