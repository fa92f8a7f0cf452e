// Part of the stand-in for the app's backend: keeps the user's shipping addresses, starting from
// the two of address-list.json. An address that the app adds (my/addresses/add), updates, sets as
// the default or deletes is kept, and the list and the default (my/addresses, my/addresses/default)
// answer what is kept, as the backend would. So are the user's orders' changes: the address that an
// order's product set is sent to (my/orders/express/{id}/address, one of the kept addresses, which
// can't be changed again) and the orders cancelled (my/orders/{id}/cancel, whose addresses can't be
// changed); the order lists and an order's detail (their data files, as routes.txt names them)
// answer with them.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Addresses {

    public static final Pattern LIST = Pattern.compile(".*/android/my/addresses/?");
    public static final Pattern DEFAULT = Pattern.compile(".*/android/my/addresses/default/?");
    public static final Pattern ADD = Pattern.compile(".*/android/my/addresses/add/?");
    public static final Pattern ONE = Pattern.compile(".*/android/my/addresses/(\\d+)/(update|setdefault|delete)/?");
    public static final Pattern ORDERS = Pattern.compile(".*/android/my/orders(/final_pay|/\\d+)?/?");
    public static final Pattern CANCEL = Pattern.compile(".*/android/my/orders/(\\d+)/cancel/?");
    public static final Pattern ORDER_ADDRESS = Pattern.compile(".*/android/my/orders/express/(\\d+)/address/?");

    /** The user's addresses in the order they were added; read from the data file at first use. */
    public JsonArray addresses;
    /** The ids of the orders cancelled. */
    public final Set<Long> cancelled = new HashSet<>();
    /** The address that an order's product set is sent to since it was changed, by the set's id. */
    public final Map<Long, JsonObject> orderAddresses = new HashMap<>();
    /** The order that a product set is of, by the set's id, as the order's detail answered it. */
    public final Map<Long, Long> setOrders = new HashMap<>();

    /** Answers a call on the user's addresses or orders; returns null where the call is not one. */
    public synchronized String handle(Path dataDir, String method, String path, String rawQuery, String body) throws IOException {
        if (!path.contains("/android/my/addresses") && !path.contains("/android/my/orders")) {
            return null;
        }
        if (addresses == null) {
            addresses = StandInServer.json(dataDir.resolve("address-list.json")).getAsJsonObject().getAsJsonArray("data");
        }
        if (path.contains("/android/my/orders")) {
            return order(dataDir, method, path, rawQuery);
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
        JsonObject address = find(Long.parseLong(one.group(1)));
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

    /** The kept address of the id, or null. */
    public JsonObject find(long id) {
        for (JsonElement kept : addresses) {
            if (kept.getAsJsonObject().get("id").getAsLong() == id) {
                return kept.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Keeps a cancel or an order's new address; answers the order lists and an order's detail from
     * their data files with what is kept; null for other calls on orders.
     */
    public String order(Path dataDir, String method, String path, String rawQuery) throws IOException {
        Matcher cancel = CANCEL.matcher(path);
        if ("POST".equals(method) && cancel.matches()) {
            cancelled.add(Long.parseLong(cancel.group(1)));
            return StandInServer.envelope(true);
        }
        Matcher set = ORDER_ADDRESS.matcher(path);
        if ("POST".equals(method) && set.matches()) {
            String id = ReciteWords.query(rawQuery).get("userAddressId");
            JsonObject address = id != null && id.matches("\\d+") ? find(Long.parseLong(id)) : null;
            if (address == null) {
                return "{\"code\":0,\"msg\":\"地址不存在\",\"data\":null}";
            }
            long setId = Long.parseLong(set.group(1));
            if (orderAddresses.containsKey(setId) || cancelled.contains(setOrders.get(setId))) {
                return "{\"code\":0,\"msg\":\"地址不可更改\",\"data\":null}";
            }
            orderAddresses.put(setId, address.deepCopy());
            return StandInServer.envelope(true);
        }
        String file = "GET".equals(method) && ORDERS.matcher(path).matches()
                ? StandInServer.instance.dataFile(method, path) : null;
        if (file == null) {
            return null;
        }
        JsonObject rsp = StandInServer.json(dataDir.resolve(file)).getAsJsonObject();
        if (rsp.has("datas")) {
            for (JsonElement order : rsp.getAsJsonArray("datas")) {
                keep(order.getAsJsonObject());
            }
        } else if (rsp.get("data").isJsonObject()) {
            keep(rsp.getAsJsonObject("data"));
        }
        return rsp.toString();
    }

    /**
     * Gives the order what is kept: cancelled, its status is -1; an earnest order whose final order
     * is cancelled has no final order; a product set sent elsewhere has that address and can't be
     * changed again (2), and one of a cancelled order can't be changed (0).
     */
    public void keep(JsonObject order) {
        long orderId = order.get("id").getAsLong();
        boolean orderCancelled = cancelled.contains(orderId);
        if (orderCancelled) {
            order.addProperty("status", -1);
        }
        JsonObject payload = order.getAsJsonObject("payload");
        if (payload != null && payload.has("finalOrderId") && !payload.get("finalOrderId").isJsonNull()
                && cancelled.contains(payload.get("finalOrderId").getAsLong())) {
            payload.remove("finalOrderId");
            payload.remove("finalOrder");
        }
        JsonObject express = order.getAsJsonObject("userExpressInfo");
        if (express == null) {
            return;
        }
        for (JsonElement summary : express.getAsJsonArray("productSetSummaries")) {
            long setId = summary.getAsJsonObject().get("expressProductSetId").getAsLong();
            setOrders.put(setId, orderId);
            JsonObject address = orderAddresses.get(setId);
            if (address != null) {
                summary.getAsJsonObject().add("userExpressAddress", address);
                summary.getAsJsonObject().addProperty("addressStatus", 2);
            }
            if (orderCancelled) {
                summary.getAsJsonObject().addProperty("addressStatus", 0);
            }
        }
    }
}
