/*
 * Shows app-update prompts from version info fetched by GetVersionInfoApi and cached in
 * VersionPrefs. checkVersion stores the fetched info, then checkUpdateInternal picks a forced
 * dialog for an unsupported version, an optional dialog, or nothing; only when it shows nothing
 * does the gated-launch dialog from RemoteConfigLogic get a chance. Every dialog comes from
 * createUpdateDialog. The cancellable ones record a version on dismiss, so that same version is
 * not offered again.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.souti.app.api.GetVersionInfoApi;
import com.vallenix.android.souti.app.fragment.dialog.UpdateClientDialog;
import com.vallenix.android.souti.app.logic.RemoteConfigLogic;

/**
 * APP更新的业务封装
 * 包含版本比较的逻辑
 */
public class AppUpdateManager {
    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile AppUpdateManager instance;

    public static AppUpdateManager getInstance() {
        if (instance == null) {
            synchronized (AppUpdateManager.class) {
                if (instance == null) {
                    instance = new AppUpdateManager();
                }
            }
        }
        return instance;
    }


    /**
     * The info is saved before checkUpdateInternal runs because that method reads it back from the
     * store, not from the response. Only success is handled here, so after a failed call the
     * previously cached info stays in effect.
     */
    public void checkVersion(final FbActivity activity) {
        new GetVersionInfoApi() {
            @Override
            public void onSuccess(GetVersionInfoApi.VersionInfo info) {
                getInfoStore().saveVersionInfo(info);
                if (!checkUpdateInternal(activity)) {
                    showGatedLaunchDialog(activity);
                }
            }
        }.call(activity);
    }

    /**
     * One flag drives both setCancelable and setAutoDismiss; the forced path passes false, while
     * the optional and gated-launch paths pass true. DialogManager is null unless the activity is
     * an FbActivity.
     */
    public final UpdateClientDialog createUpdateDialog(Activity activity, GetVersionInfoApi.VersionInfo info,
                                                  boolean cancellable, UpdateClientDialog.Callback callback) {
        DialogManager dialogManager = activity instanceof FbActivity ? ((FbActivity) activity).getDialogManager() : null;
        String changeLog = info.getChangeLog();
        if (StringUtils3.isNotEmpty(changeLog)) {
            // Turns the two-character sequence backslash-n in the server change log into real line
            // breaks, so "Fixes\nSpeed" sent with a literal backslash shows as two lines.
            changeLog = changeLog.replace("\\n", "\n");
        }
        UpdateClientDialog dialog = new UpdateClientDialog(activity, dialogManager, info.getCurrentVersion(), changeLog, callback);
        dialog.setCancelable(cancellable);
        dialog.setAutoDismiss(cancellable);
        return dialog;
    }

    public void openDownloadUrl(Activity fbActivity, String url) {
        if (!StringUtils3.isEmpty(url)) {
            IntentUtils.openUrl(fbActivity, url);
        }
    }

    public final VersionPrefs getInfoStore() {
        return VersionPrefs.getInstance();
    }

    /**
     * A positive VersionUtils.compare of the cached current version against FbAppConfig's
     * getPlatformName() value counts as a new version; with no cached info the result is false.
     */
    public boolean hasNewVersion() {
        GetVersionInfoApi.VersionInfo info = getInfoStore().getVersionInfo();
        if (info != null) {
            int r = VersionUtils.compare(info.getCurrentVersion(), FbAppConfig.getInstance().getPlatformName());
            return r > 0;
        }
        return false;
    }


    /**
     * The download page is requested before System.exit(0) ends the process, so the order of these
     * two steps matters.
     */
    public void exitForUpdate(Activity fbActivity, GetVersionInfoApi.VersionInfo info) {
        openDownloadUrl(fbActivity, info.getUrl());
        System.exit(0);
    }


    public void showUpdateDialog(Activity fbActivity, GetVersionInfoApi.VersionInfo versionInfo) {
        createUpdateDialog(fbActivity, versionInfo, false, new ForceUpdateCallback(this, fbActivity, versionInfo)).show();
    }

    /**
     * Skipped when the gated-launch version equals the one stored under
     * key_last_gated_launch_version in host.common.pref. That key is written only from onDismiss.
     */
    public final void showGatedLaunchDialog(Activity activity) {
        final GetVersionInfoApi.VersionInfo gatedLaunch = RemoteConfigLogic.getInstance().getGatedLaunchInfo();
        if (gatedLaunch == null) {
            return;
        }
        final String gatedLaunchVersion = BooleanPreferenceStore.getString("host.common.pref", "key_last_gated_launch_version", "");
        if (TextUtils.equals(gatedLaunch.getCurrentVersion(), gatedLaunchVersion)) {
            return;
        }

        showDialogWithAction(activity, gatedLaunch, new Runnable() {
            @Override
            public void run() {
                BooleanPreferenceStore.put("host.common.pref", "key_last_gated_launch_version", gatedLaunch.getCurrentVersion());
            }
        });
    }

    /**
     * Dismissing records this version as ignored. After that, checkUpdateInternal offers an
     * optional update only for a cached version that compares above it.
     */
    public void showOptionalUpdate(Activity activity, GetVersionInfoApi.VersionInfo versionInfo) {
        showDialogWithAction(activity, versionInfo, new Runnable() {
            @Override
            public void run() {
                getInfoStore().setIgnoredVersion(versionInfo.getCurrentVersion());
            }
        });
    }

    public final void showDialogWithAction(final Activity activity, final GetVersionInfoApi.VersionInfo versionInfo, final Runnable onDismissAction) {
        createUpdateDialog(activity, versionInfo, true, new UpdateClientDialog.Callback() {
            @Override
            public void onUpdate() {
                openDownloadUrl(activity, versionInfo.getUrl());
            }

            @Override
            public void onDismiss() {
                onDismissAction.run();
            }
        }).show();
    }

    // 有新版本时：不再支持当前版本则强制更新，否则高于已忽略的版本时提示可选更新
    public final boolean checkUpdateInternal(Activity activity) {
        if (hasNewVersion()) {
            final GetVersionInfoApi.VersionInfo cachedInfo = getInfoStore().getVersionInfo();
            if (!cachedInfo.isSupported()) {
                showUpdateDialog(activity, cachedInfo);
                return true;
            }

            String ignoreVersionInfo = getInfoStore().getIgnoredVersion();
            if (StringUtils3.isEmpty(ignoreVersionInfo)) {
                // With no ignored version yet, the baseline is the same platform name value that
                // hasNewVersion just compared against, so the optional dialog follows.
                ignoreVersionInfo = FbAppConfig.getInstance().getPlatformName();
            }
            int r = VersionUtils.compare(cachedInfo.getCurrentVersion(), ignoreVersionInfo);
            if (r > 0) {
                showOptionalUpdate(activity, cachedInfo);
                return true;
            }
        }

        return false;
    }
}
