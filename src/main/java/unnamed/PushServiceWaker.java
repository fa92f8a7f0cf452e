package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;

// Helper class to wake up the push service.
public final class PushServiceWaker implements Runnable {
    public final Context context;
    public final String[] packageNames;

    public PushServiceWaker(String[] packageNames, Context context) {
        this.packageNames = packageNames;
        this.context = context;
    }

    /**
     * Wakes the push service of each listed package that is installed. Null or empty names are
     * skipped.
     */
    public void run() {
        // Each package has its own catch, so a missing package or any other failure for one package
        // does not stop the later packages from being tried.
        try {
            for (String packagename : packageNames) {
                if (!TextUtils.isEmpty(packagename)) {
                    // GET_SERVICES makes the returned info include the package's services.
                    try {
                        PackageInfo infoarray =
                                this.context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_SERVICES);
                        if (infoarray != null) {
                            MiPushClient.awakePushServiceByPackageInfo(context, infoarray);
                        }
                    } catch (Throwable e) {
                        com.xiaomi.channel.commonutils.logger.b.a(e);
                    }
                }
            }
        } catch (Throwable e2) {
            com.xiaomi.channel.commonutils.logger.b.a(e2);
        }
    }
}
