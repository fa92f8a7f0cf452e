// Part of the stand-in for the app's backend: keeps the user's shipping addresses, starting from
// the two of address-list.json. An address that the app adds (my/addresses/add), updates, sets as
// the default or deletes is kept, and the list and the default (my/addresses, my/addresses/default)
// answer what is kept, as the backend would.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Addresses {

    public static final Pattern LIST = Pattern.compile(".*/android/my/addresses/?");
    public static final Pattern DEFAULT = Pattern.compile(".*/android/my/addresses/default/?");
    public static final Pattern ADD = Pattern.compile(".*/android/my/addresses/add/?");
    public static final Pattern ONE = Pattern.compile(".*/android/my/addresses/(\\d+)/(update|setdefault|delete)/?");

    /** The user's addresses in the order they were added; read from the data file at first use. */
    public JsonArray addresses;

    /** Answers a call on the user's addresses; returns null where the call is not one. */
    public synchronized String handle(Path dataDir, String method, String path, String body) throws IOException {
        if (!path.contains("/android/my/addresses")) {
            return null;
        }
        if (addresses == null) {
            addresses = StandInServer.json(dataDir.resolve("address-list.json")).getAsJsonObject().getAsJsonArray("data");
        }
        if ("GET".equals(method) && LIST.matcher(path).matches()) {
            return StandInServer.envelope(addresses);
        }
        if ("GET".equals(method) && DEFAULT.matcher(path).matches()) {
            for (JsonElement address : addresses) {
                if (address.getAsJsonObject().get("defaultAddress").getAsBoolean()) {
                    return StandInServer.envelope(address);
                }
            }
            return StandInServer.envelope(JsonNull.INSTANCE);
        }
        if ("POST".equals(method) && ADD.matcher(path).matches()) {
            long id = 0;
            for (JsonElement address : addresses) {
                id = Math.max(id, address.getAsJsonObject().get("id").getAsLong());
            }
            JsonObject address = new JsonObject();
            address.addProperty("id", id + 1);
            fill(address, ReciteWords.query(body));
            addresses.add(address);
            return StandInServer.envelope(address);
        }
        Matcher one = ONE.matcher(path);
        if (!"POST".equals(method) || !one.matches()) {
            return null;
        }
        JsonObject address = null;
        for (JsonElement kept : addresses) {
            if (kept.getAsJsonObject().get("id").getAsLong() == Long.parseLong(one.group(1))) {
                address = kept.getAsJsonObject();
            }
        }
        if (address == null) {
            return "{\"code\":0,\"msg\":\"地址不存在\",\"data\":null}";
        }
        if ("update".equals(one.group(2))) {
            fill(address, ReciteWords.query(body));
        } else if ("setdefault".equals(one.group(2))) {
            makeDefault(address);
        } else {
            addresses.remove(address);
        }
        return StandInServer.envelope("setdefault".equals(one.group(2)) ? new JsonPrimitive("") : new JsonPrimitive(true));
    }

    /** Sets the form's fields on the address; the default one is the only default. */
    public void fill(JsonObject address, Map<String, String> form) {
        for (String field : new String[]{"name", "phone", "province", "city", "county", "address"}) {
            if (form.containsKey(field)) {
                address.addProperty(field, form.get(field));
            }
        }
        address.addProperty("defaultAddress", false);
        if (Boolean.parseBoolean(form.get("defaultAddress"))) {
            makeDefault(address);
        }
    }

    public void makeDefault(JsonObject address) {
        for (JsonElement kept : addresses) {
            kept.getAsJsonObject().addProperty("defaultAddress", false);
        }
        address.addProperty("defaultAddress", true);
    }
}
