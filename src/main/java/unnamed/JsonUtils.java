/*
 * Holds two process-wide Gson instances, one with the app's custom type adapters and one that
 * writes nulls, plus static parse and write shortcuts. The shortcuts all go through the
 * adapter-configured instance.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.ui.math.MathData;

import java.io.StringReader;
import java.lang.reflect.Type;

/**
 * The app's shared Gson instances and shortcuts over them.
 */
public class JsonUtils {
    // Questions and answers hold abstract accessories and answers, and math expressions nodes of
    // several kinds, parsed by their own adapters.
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Accessory.class, new Accessory.AccessoryDeserializer())
            .registerTypeAdapter(Answer.class, new Answer.AnswerGsonAdapter())
            .registerTypeAdapter(MathData.Node.class, new MathData.MathDataDeserializer())
            .create();
    /**
     * Has none of the custom adapters; serializeNulls writes null fields as explicit nulls instead
     * of dropping them.
     */
    private static final Gson serializeGson = new GsonBuilder().serializeNulls().create();

    public static Gson getGson() {
        return gson;
    }

    public static Gson gson() {
        return gson;
    }

    public static Gson getSerializeGson() {
        return serializeGson;
    }

    /**
     * Returns the same adapter-configured instance as getGson.
     */
    public static Gson getLenientGson() {
        return gson;
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /**
     * A null json becomes the literal "null", so Gson returns null instead of failing on a null
     * reader. The lenient reader also accepts input such as unquoted names or single-quoted
     * strings.
     */
    public static <T> T fromJson(String json, Type type) {
        JsonReader reader = new JsonReader(new StringReader(json == null ? "null" : json));
        reader.setLenient(true);
        return gson.fromJson(reader, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static String encode(Object object) {
        return toJson(object);
    }

    /**
     * Throws a NullPointerException with no message on null; otherwise returns its argument
     * unchanged.
     */
    public static <T> T checkNotNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }
}
