/*
 * Wraps two AppOpsManager calls behind an API 23 check, so older devices get fixed fallback
 * results.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AppOpsUtils {
    public static int checkOp(@NonNull Context context, @NonNull String str, @NonNull String packageName) {
        if (Build.VERSION.SDK_INT >= 23) {
            // noteProxyOpNoThrow reports a mode code instead of throwing when the op is not
            // allowed.
            return context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(str, packageName);
        }
        // Below API 23 the result is 1, the value of AppOpsManager.MODE_IGNORED.
        return 1;
    }

    @Nullable
    public static String toAppOp(@NonNull String str) {
        if (Build.VERSION.SDK_INT >= 23) {
            return AppOpsManager.permissionToOp(str);
        }
        // Older platforms have no permission-to-op mapping, so callers must handle null.
        return null;
    }
}
