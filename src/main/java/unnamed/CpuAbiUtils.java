/*
 * Reports whether the device supports the arm64-v8a ABI.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

public class CpuAbiUtils {
    public static boolean isArm64() {
        // From API 21 a match anywhere in SUPPORTED_ABIS counts; older devices expose only the
        // single CPU_ABI value.
        if (Build.VERSION.SDK_INT >= 21) {
            for (String abi : Build.SUPPORTED_ABIS) {
                if (TextUtils.equals(abi, "arm64-v8a")) {
                    return true;
                }
            }
            return false;
        }
        return TextUtils.equals(Build.CPU_ABI, "arm64-v8a");
    }
}
