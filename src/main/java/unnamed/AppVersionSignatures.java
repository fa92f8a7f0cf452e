package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * A factory for constructing signatures using the version code of the app as a part of the signature.
 */
public final class AppVersionSignatures {

    /**
     * Keyed by package name, so each package gets one signature per process, and a random fallback
     * stays the same for the whole run.
     */
    public static final ConcurrentMap<String, Key> signatureCache = new ConcurrentHashMap<>();

    @Nullable
    public static PackageInfo getPackageInfo(@NonNull Context context) {
        PackageInfo result = null;

        try {
            // Flags 0 request only the basic package fields, which is enough for versionCode.
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0 /*flags*/);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure this logs and returns null, and getVersionString then falls back to a
            // random UUID.
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }

        return result;
    }

    @NonNull
    public static String getVersionString(@Nullable PackageInfo packageInfo) {
        String versionCode;
        if (packageInfo != null) {
            versionCode = String.valueOf(packageInfo.versionCode);
        } else {
            // Fall back to a random UUID when the version code is unavailable.
            versionCode = UUID.randomUUID().toString();
        }

        return versionCode;
    }

    /**
     * Returns a {@link Key} containing the application's version code to
     * be used as a cache key.
     *
     * <p>If the version code cannot be retrieved, a {@link Key} containing a random UUID is
     * returned. As a result, if the version code cannot be retrieved on one run, the user's data may be
     * invalidated on all subsequent runs of the application.
     *
     * @param context Any {@link android.content.Context}.
     */
    @NonNull
    public static Key getSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        // Two threads may both create a signature. putIfAbsent keeps the first one stored, and
        // every caller gets that one.
        Key result = signatureCache.get(packageName);
        if (result == null) {
            result = createSignature(context);
            Key existing = signatureCache.putIfAbsent(packageName, result);
            if (existing != null) {
                result = existing;
            }
        }

        return result;
    }

    @NonNull
    public static Key createSignature(@NonNull Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        String versionCode = getVersionString(packageInfo);
        return new ObjectKey(versionCode);
    }
}
