/*
 * Sends the user to an app store to rate the app. If no store is found, it asks by toast for a
 * manual rating and stops. Otherwise it logs the click and marks the app as rated before trying to
 * open the channel's store, and it falls back to AppRateDialog when the store cannot be opened.
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;

public class AppRateHelper {
    public static void showAppRateDialog(FbActivity activity) {
        if (StringUtils.isEmpty(AppMarketUtils.queryAppStores())) {
            ToastUtils.showShort("没有找到应用市场\n能请您手动帮忙评分么～");
            return;
        }
        ClickLogger.getInstance().logClick(activity, "fb_android_evaluation");
        AppRateStore.markRated();

        // 无法打开应用市场时弹窗提示
        if (!AppMarketUtils.openMarketByName(activity, FbAppConfig.getInstance().getChannelName())) {
            new AppRateDialog(activity, activity.getDialogManager(), null).show();
        }
    }
}
