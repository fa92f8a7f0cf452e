package unnamed;

/**
 * Preference keys kept apart per signed-in user: the key followed by the user's id, so that a
 * second account on the phone starts from its own values.
 */
public class PrefKeys {

    public static String userKey(String key) {
        return key + "_" + AccountManager.getInstance().getUserId();
    }

    public static String build(String key) {
        return userKey(key);
    }
}
