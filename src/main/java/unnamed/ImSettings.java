package unnamed;

/**
 * What the customer-service chat keeps between launches: the service account of the last session
 * and whether that session is still online.
 */
public class ImSettings {

    private static final String STORE = "module.kefu";

    public static String getImAccount() {
        return BooleanPreferenceStore.get(STORE, "im.account", "");
    }

    public static void setImAccount(String account) {
        BooleanPreferenceStore.put(STORE, "im.account", account);
    }

    public static boolean isOnline() {
        return BooleanPreferenceStore.get(STORE, "im.online", Boolean.FALSE);
    }

    public static void setOnline(boolean online) {
        BooleanPreferenceStore.put(STORE, "im.online", online);
    }

    /** Forgets the last session, so the next start asks for a service again. */
    public static void reset() {
        BooleanPreferenceStore.put(STORE, "im.account", null);
        BooleanPreferenceStore.put(STORE, "im.online", null);
    }
}
