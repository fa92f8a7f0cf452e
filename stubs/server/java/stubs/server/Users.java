// Part of the stand-in for the app's backend: the users by phone, starting from
// account-pay-users.json. A code login (users/quicklogin, tourist/bindV2) is answered with the user
// whose phone was sent; a phone that no user has signs up a new user (status 1 in the answer), who
// is kept, as the backend would.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.util.regex.Pattern;

public final class Users {

    public static final Pattern CODE_LOGIN = Pattern.compile(".*/android/(users/quicklogin|tourist/bindV2)/?");

    /** The users; read from the data file at first use. */
    public JsonArray users;

    /** Answers a code login with a phone; returns null where the call is not one. */
    public synchronized String handle(Path dataDir, String method, String path, String rawQuery) throws IOException {
        String phone = ReciteWords.query(rawQuery).get("phone");
        if (!"POST".equals(method) || !CODE_LOGIN.matcher(path).matches() || phone == null || phone.isEmpty()) {
            return null;
        }
        if (users == null) {
            users = StandInServer.json(dataDir.resolve("account-pay-users.json")).getAsJsonObject().getAsJsonArray("data");
        }
        long id = 0;
        for (JsonElement user : users) {
            if (phone.equals(user.getAsJsonObject().get("phone").getAsString())) {
                return StandInServer.envelope(user);
            }
            id = Math.max(id, user.getAsJsonObject().get("id").getAsLong());
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", id + 1);
        user.addProperty("phone", phone);
        user.addProperty("email", "");
        user.addProperty("nickname", "");
        user.addProperty("status", 0);
        users.add(user);
        JsonObject signedUp = user.deepCopy();
        signedUp.addProperty("status", 1);
        return StandInServer.envelope(signedUp);
    }
}
