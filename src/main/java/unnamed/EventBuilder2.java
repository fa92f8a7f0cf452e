package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * One user-action event (or an object inside one) as the JSON that the upload sends: values are
 * put under their keys, a builder put in another becomes a nested object, and getParams gives the
 * JSON text.
 */
public class EventBuilder2 {

    private static final Gson GSON = new Gson();

    public final JsonObject json = new JsonObject();

    /** A null value is skipped. */
    public EventBuilder2 put(String key, Object value) {
        if (value instanceof EventBuilder2) {
            json.add(key, ((EventBuilder2) value).json.deepCopy());
        } else if (value != null) {
            json.add(key, GSON.toJsonTree(value));
        }
        return this;
    }

    public EventBuilder2 putInt(String key, long value) {
        return put(key, value);
    }

    public EventBuilder2 putNumber(String key, Number value) {
        return put(key, value);
    }

    public EventBuilder2 putString(String key, String value) {
        return put(key, value);
    }

    public EventBuilder2 putList(String key, List<EventBuilder2> values) {
        JsonArray array = new JsonArray();
        for (EventBuilder2 value : values) {
            array.add(value.json.deepCopy());
        }
        json.add(key, array);
        return this;
    }

    /** The other event's values are copied in; a key that both have takes the other's value. */
    public EventBuilder2 merge(EventBuilder2 other) {
        if (other != null) {
            for (Map.Entry<String, com.google.gson.JsonElement> entry : other.json.entrySet()) {
                json.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return this;
    }

    /** The subject event carries the values of the event (its target) that it is about. */
    public EventBuilder2 setParent(EventBuilder2 parent) {
        return merge(parent);
    }

    public EventBuilder2 setExtra(EventBuilder2 extra) {
        return put("extra", extra);
    }

    public String getParams() {
        return json.toString();
    }
}
