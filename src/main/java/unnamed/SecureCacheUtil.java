/*
 * Stores and reads string values in a named CacheStore, encrypted with CryptoUtil's key. Both
 * methods lock on the class, so reads and writes from different threads don't interleave.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SecureCacheUtil {
    public static String getSecureCache(Context context, String storeName, String key) {
        synchronized (SecureCacheUtil.class) {
            String decrypted = null;
            // A null context or an empty store name or key returns null without touching the
            // store.
            if (context == null || TextHelper.isEmpty(storeName) || TextHelper.isEmpty(key)) {
                return null;
            }
            try {
                // A missing entry reads as the empty default and ends in null.
                String encrypted = CacheStore.get(context, storeName, key, "");
                if (!TextHelper.isEmpty(encrypted)) {
                    decrypted = CryptoUtil.decrypt(CryptoUtil.getKey(), encrypted);
                    return decrypted;
                }
            } catch (Throwable e) {
                return decrypted;
            }
        }
        return null;
    }

    /**
     * Writes one encrypted key per call. Invalid inputs or any failure leave the store unchanged
     * without notice.
     */
    public static void putSecureCache(Context context, String storeName, String key, String value) {
        synchronized (SecureCacheUtil.class) {
            if (!TextHelper.isEmpty(storeName)) {
                if (!TextHelper.isEmpty(key) && context != null) {
                    try {
                        String encrypted = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
                        Map<String, String> map = new HashMap<>();
                        map.put(key, encrypted);
                        CacheStore.put(context, storeName, map);
                    } catch (Throwable e) {
                        // Failures are ignored.
                    }
                }
            }
        }
    }
}
