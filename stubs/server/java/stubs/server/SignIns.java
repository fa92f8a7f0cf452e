// Part of the stand-in for the app's backend: the community's daily sign-in. The page's info is
// moment-signin-info.json's with its days up to today (its last day is today) and what is kept: the
// day signed in on, the tasks finished and those whose award was claimed, the coins won by them, and
// the reminder switch as last set.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SignIns {

    public static final Pattern CALL = Pattern.compile(".*/moment/android/signin/(info|sign|task/award|task/finish|notification)/?");

    public final Path dataDir;
    /** The day last signed in on; null: none. */
    public LocalDate signedOn;
    /** The coins won by signing in and by the task awards claimed. */
    public int won;
    /** The tasks finished (task/finish), and those whose award was claimed. */
    public final Set<Integer> finished = new HashSet<>();
    public final Set<Integer> claimed = new HashSet<>();
    /** The reminder switch as last set (signin/notification); null: the data file's. */
    public Boolean reminded;

    public SignIns(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** Answers the sign-in calls; null for other calls. */
    public synchronized String handle(String method, String path, String rawQuery) throws IOException {
        Matcher call = CALL.matcher(path);
        if (!call.matches()) {
            return null;
        }
        JsonObject info = info();
        switch (method + " " + call.group(1)) {
            case "GET info":
                return StandInServer.envelope(info);
            case "POST sign": {
                // Signed in today already: no more coins.
                int coins = LocalDate.now().equals(signedOn) ? 0
                        : StandInServer.json(dataDir.resolve("moment-coins.json")).getAsJsonObject().get("data").getAsInt();
                signedOn = LocalDate.now();
                won += coins;
                return StandInServer.envelope(coins);
            }
            case "POST notification":
                reminded = Boolean.valueOf(ReciteWords.query(rawQuery).get("open"));
                return StandInServer.envelope(new JsonPrimitive(true));
            case "POST task/award":
            case "POST task/finish": {
                int taskId = ReciteWords.number(ReciteWords.query(rawQuery).get("taskId"));
                if (call.group(1).equals("task/finish")) {
                    finished.add(taskId);
                    return StandInServer.envelope(new JsonPrimitive(true));
                }
                // Only a finished task's award not claimed yet gives its coins.
                int coins = 0;
                for (JsonElement task : info.getAsJsonArray("taskAwardList")) {
                    if (task.getAsJsonObject().get("id").getAsInt() == taskId && task.getAsJsonObject().get("completeStatus").getAsInt() == 1) {
                        coins = task.getAsJsonObject().get("points").getAsInt();
                        claimed.add(taskId);
                    }
                }
                won += coins;
                return StandInServer.envelope(coins);
            }
            default:
                return null;
        }
    }

    /** The page's info: the data file's, its days ending today, with the sign-in, the tasks and the coins kept. */
    public JsonObject info() throws IOException {
        JsonObject info = StandInServer.json(dataDir.resolve("moment-signin-info.json")).getAsJsonObject().getAsJsonObject("data");
        boolean signed = LocalDate.now().equals(signedOn);
        if (reminded != null) {
            info.addProperty("setNotification", reminded);
        }
        info.addProperty("totalPoints", info.get("totalPoints").getAsInt() + won);
        info.addProperty("consecutiveDate", info.get("consecutiveDate").getAsInt() + (signed ? 1 : 0));
        info.addProperty("totalCheckInDate", info.get("totalCheckInDate").getAsInt() + (signed ? 1 : 0));
        int days = info.getAsJsonArray("checkInDetails").size();
        for (int i = 0; i < days; i++) {
            JsonObject day = info.getAsJsonArray("checkInDetails").get(i).getAsJsonObject();
            LocalDate date = LocalDate.now().minusDays(days - 1 - i);
            day.addProperty("dateContent", date.getMonthValue() + "." + date.getDayOfMonth());
            day.addProperty("dateTimestamp", date.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
            day.addProperty("status", i == days - 1 ? (signed ? 1 : 0) : day.get("status").getAsInt());
        }
        for (JsonElement element : info.getAsJsonArray("taskAwardList")) {
            JsonObject task = element.getAsJsonObject();
            int id = task.get("id").getAsInt();
            task.addProperty("completeStatus", claimed.contains(id) ? 2 : finished.contains(id) ? 1 : task.get("completeStatus").getAsInt());
        }
        return info;
    }
}
