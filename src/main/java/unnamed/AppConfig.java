package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.vallenix.android.common.FbAppConfig;

/**
 * Static facts about the installed app: its package, name and signing certificates.
 */
public class AppConfig {

    public static String getPackageName() {
        return AppContext.getApp().getPackageName();
    }

    public static String getAppName() {
        return FbAppConfig.getInstance().getAppName();
    }

    /** The signing certificates as hex strings; empty when the package can't be read. */
    public static String[] getSignature() {
        try {
            PackageInfo info = AppContext.getApp().getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures == null ? new Signature[0] : info.signatures;
            String[] result = new String[signatures.length];
            for (int i = 0; i < signatures.length; i++) {
                result[i] = signatures[i].toCharsString();
            }
            return result;
        } catch (PackageManager.NameNotFoundException e) {
            return new String[0];
        }
    }
}
