// Part of the stand-in for the app's backend: prices an order before it is placed (orders/pre, and
// orders/pre_best, which picks the best coupon itself). The price is that of the products sent (each one's
// payPrice in the data files, by its id, or for a question created here its replier's price as MomentStore
// gives it, times its quantity); the coupon is the one sent, or for pre_best
// the available coupon of the order's coupons (account-pay-coupons-order.json) that takes off most: cash
// takes off its amount, money off its break amount, a rate its share. The answer is the route's data file
// with these fees and coupon in it.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class OrderPrices {

    public static final Pattern PRICE = Pattern.compile(".*/android/[^/]+/v3/orders/pre(_best)?/?");

    public final StandInServer server;
    /** Each product's pay price by its id, from the data files; read at the first order. */
    public Map<Long, Double> prices;

    public OrderPrices(StandInServer server) {
        this.server = server;
    }

    /** The order priced; null for other calls. */
    public synchronized String handle(String method, String hostAndPath, String body) throws IOException {
        String file = "POST".equals(method) && PRICE.matcher(hostAndPath).matches() ? server.dataFile(method, hostAndPath) : null;
        if (file == null) {
            return null;
        }
        JsonObject order = JsonParser.parseString(body).getAsJsonObject();
        Map<Long, Double> questionPrices = server.moments.questionPrices(order.has("bizContext") ? order.get("bizContext").getAsString() : null);
        double total = 0;
        for (JsonElement item : order.getAsJsonArray("contents")) {
            JsonObject content = item.getAsJsonObject();
            long productId = content.get("productId").getAsLong();
            total += questionPrices.getOrDefault(productId, prices().getOrDefault(productId, 0.0))
                    * Math.max(1, content.get("quantity").getAsInt());
        }
        JsonObject coupon = null;
        for (JsonElement each : StandInServer.json(server.dataDir.resolve("account-pay-coupons-order.json"))
                .getAsJsonObject().getAsJsonArray("data")) {
            JsonObject c = each.getAsJsonObject();
            boolean best = hostAndPath.contains("pre_best") && c.get("status").getAsInt() == 10
                    && (coupon == null || off(c, total) > off(coupon, total));
            if (best || order.has("couponId") && order.get("couponId").getAsString().equals(c.get("couponId").getAsString())) {
                coupon = c;
            }
        }
        double couponFee = coupon == null ? 0 : off(coupon, total);
        JsonObject rsp = StandInServer.json(server.dataDir.resolve(file)).getAsJsonObject();
        JsonObject data = rsp.getAsJsonObject("data");
        data.addProperty("totalFee", total);
        data.addProperty("couponFee", couponFee);
        data.addProperty("payFee", Math.round((total - couponFee) * 100) / 100.0);
        data.add("userCoupon", coupon);
        return rsp.toString();
    }

    /** What the coupon takes off the price, at most the price. */
    public static double off(JsonObject coupon, double price) {
        int type = coupon.get("type").getAsInt();
        double off = type == 1 ? coupon.get("cashAmount").getAsDouble()
                : type == 2 ? coupon.get("priceBreakAmount").getAsDouble()
                : Math.round(price * (1 - coupon.get("discountAmount").getAsDouble()) * 100) / 100.0;
        return Math.min(off, price);
    }

    public Map<Long, Double> prices() throws IOException {
        if (prices == null) {
            prices = new HashMap<>();
            try (Stream<Path> files = Files.list(server.dataDir)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                    try {
                        collect(StandInServer.json(file));
                    } catch (RuntimeException notJson) {
                        // a file that is no JSON names no product
                    }
                }
            }
        }
        return prices;
    }

    /** Keeps the pay price of each object in the JSON that has one, by its product id (else its id). */
    public void collect(JsonElement json) {
        if (json.isJsonArray()) {
            json.getAsJsonArray().forEach(this::collect);
        } else if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            JsonElement id = object.has("productId") ? object.get("productId") : object.get("id");
            if (object.has("payPrice") && id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) {
                prices.putIfAbsent(id.getAsLong(), object.get("payPrice").getAsDouble());
            }
            object.entrySet().forEach(e -> collect(e.getValue()));
        }
    }
}
