/*
 * Base for handlers that act on given version information, with a Context, to carry out an
 * upgrade.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.upgrade.VersionInfo;

public abstract class UpgradeHandler {
    public abstract void handleUpgrade(Context context, VersionInfo versionInfo);
}
