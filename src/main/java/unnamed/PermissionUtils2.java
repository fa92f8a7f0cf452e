/*
 * Combines a runtime permission check with its app-op check. checkPermissionAndOp denies at once
 * on the plain permission check. It grants when the permission maps to no app op, and otherwise
 * checks the op for the calling package, returning GRANTED, DENIED or -2. checkSelfPermission runs
 * it for this process with its own package name.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PermissionUtils2 {

    public static int checkPermissionAndOp(@NonNull Context context,
                                           @NonNull String permission,
                                           int pid,
                                           int uid,
                                           @Nullable String callingPackage) {
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }

        String op = AppOpsUtils.toAppOp(permission);
        if (op == null) {
            return PackageManager.PERMISSION_GRANTED;
        }

        // Without a package name, only the first package registered for the uid is checked; a uid
        // with no packages is denied.
        if (callingPackage == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            callingPackage = packagesForUid[0];
        }

        // -2: denied by app op
        return AppOpsUtils.checkOp(context, op, callingPackage)
                == AppOpsManager.MODE_ALLOWED
                ? PackageManager.PERMISSION_GRANTED
                : -2;
    }

    public static int checkSelfPermission(@NonNull Context context,
                                          @NonNull String permission) {
        // The package name is supplied here, so the uid-to-package lookup is not needed.
        return checkPermissionAndOp(context,
                permission,
                android.os.Process.myPid(),
                android.os.Process.myUid(),
                context.getPackageName());
    }
}
