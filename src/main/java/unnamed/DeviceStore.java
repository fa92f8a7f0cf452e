package unnamed;

/**
 * The ids that identify this install, kept in the app's preferences so that they stay the same.
 */
public class DeviceStore {

    public static final String STORE = "host.device.pref";
    public static final String KEY_UNIQUE_ID = "unique.id";
    public static final String KEY_DIGEST_ID = "digest.id";

    public String getUniqueId() {
        return BooleanPreferenceStore.get(STORE, KEY_UNIQUE_ID, "");
    }

    public void setUniqueId(String uniqueId) {
        BooleanPreferenceStore.put(STORE, KEY_UNIQUE_ID, uniqueId);
    }

    public String getDigestId() {
        return BooleanPreferenceStore.get(STORE, KEY_DIGEST_ID, "");
    }

    public void setDigestId(String digestId) {
        BooleanPreferenceStore.put(STORE, KEY_DIGEST_ID, digestId);
    }
}
