package unnamed;

/**
 * Copies of data objects that share nothing with the source.
 */
public class CloneUtils {

    /** A deep copy made by writing the object to JSON and reading it back as the given type. */
    public static <T> T deepCopy(T data, Class<T> type) {
        return JsonUtils2.fromJson(JsonUtils2.toJson(data), type);
    }
}
