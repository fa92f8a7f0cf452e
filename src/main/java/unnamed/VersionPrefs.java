/*
 * Keeps version-related preferences through BooleanPreferenceStore. The object is a lazily created
 * singleton that marks a version flag when it is first built. It also stores and reads a
 * VersionInfo object.
 */
package unnamed;

import com.vallenix.android.souti.app.api.GetVersionInfoApi;

public class VersionPrefs extends BasePrefs {
    private static final String VERSION_10 = "verison";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile VersionPrefs ins;

    public VersionPrefs() {
        // 版本标记已写入则跳过
        if (BooleanPreferenceStore.get("host.user.pref", VERSION_10, 0).intValue() >= 1) {
            return;
        }
        BooleanPreferenceStore.put("host.user.pref", VERSION_10, 1);
    }

    public static VersionPrefs getInstance() {
        if (ins == null) {
            synchronized (VersionPrefs.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (ins == null) {
                    ins = new VersionPrefs();
                }
            }
        }

        return ins;
    }

    @Override
    public void clear2() {
        BooleanPreferenceStore.remove("host.user.pref");
        // After the host.user.pref removal, this class's own preference file is cleared
        // asynchronously with apply.
        getPrefs().edit().clear().apply();
    }

    private static final String VERSION_INFO = "version.info";

    public GetVersionInfoApi.VersionInfo getVersionInfo() {
        try {
            // Any read or cast failure is logged, and null is returned to the caller.
            return (GetVersionInfoApi.VersionInfo) BooleanPreferenceStore.getObject("host.common.pref",
                    VERSION_INFO, GetVersionInfoApi.VersionInfo.class);
        } catch (Exception e) {
            LogUtils2.logError(this, e);
            return null;
        }
    }

    public void saveVersionInfo(GetVersionInfoApi.VersionInfo versionInfo) {
        // versionInfo must not be null. It is stored as the JSON from its writeJson.
        BooleanPreferenceStore.put("host.common.pref", VERSION_INFO, versionInfo.writeJson());
    }
}
