/*
 * Gathers app-wide helpers behind static methods. Nearly all of them forward a single call to the
 * utilcode library (AppUtils, FileUtils, ThreadUtils and others) or to PixelUtils, StringUtils2,
 * DensityUtils2, Md5Util and LayoutUtils, so callers depend on one class. utilcode helpers that
 * need the application context require Utils.init, which setApplication or initApp performs, to
 * run before them. Background work goes to utilcode's cached thread pool, and UI work is posted
 * through ThreadUtils.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

public class UtilsFacade {

    public static boolean isAppForeground() {
        return AppUtils.isAppForeground();
    }

    public static Application getApplication() {
        return Utils.getApp();
    }

    /**
     * Every caller gets the preferences stored under the same "Utils" name.
     */
    public static SPUtils getLogger() {
        // Returns an SPUtils wrapper over SharedPreferences, so values written through it persist
        // across launches.
        return SPUtils.getInstance("Utils");
    }

    public static Intent getInstallIntent(String path) {
        return IntentUtils.getInstallAppIntent(path);
    }

    /**
     * Builds the app-details settings intent for package str. The boolean is handed to utilcode
     * unchanged.
     */
    public static Intent getLaunchIntent(String str, boolean z) {
        return IntentUtils.getLaunchAppDetailsSettingsIntent(str, z);
    }

    public static boolean isIntentAvailable(Intent intent) {
        return IntentUtils.isIntentAvailable(intent);
    }

    public static String getCurrentProcessName() {
        return ProcessUtils.getCurrentProcessName();
    }

    /**
     * Callable only on API 23 and above, where the overlay permission check exists.
     */
    @RequiresApi(api = 23)
    public static boolean isDrawOverlaysGranted() {
        return PermissionUtils.isGrantedDrawOverlays();
    }

    public static boolean isNotificationEnabled() {
        return NotificationUtils.areNotificationsEnabled();
    }

    public static List<Activity> getActivityStack() {
        return ActivityUtils.getActivityList();
    }

    public static void addAppStatusListener(Utils.OnAppStatusChangedListener listener) {
        // The listener stays registered until removeAppStatusListener is called with the same
        // instance.
        AppUtils.registerAppStatusChangedListener(listener);
    }

    public static void removeAppStatusListener(Utils.OnAppStatusChangedListener listener) {
        AppUtils.unregisterAppStatusChangedListener(listener);
    }

    public static byte[] stringToBytes(String s) {
        return PixelUtils.stringToBytes(s);
    }

    public static String bytesToHexString(byte[] bArr) {
        return PixelUtils.bytesToHexString(bArr);
    }

    public static String bytesToBase64(byte[] bArr) {
        return PixelUtils.bytesToBase64(bArr);
    }

    public static String toJson(Object object) {
        return GsonUtils.toJson(object);
    }

    /**
     * T is unchecked: the caller's assignment decides T, so a Type that doesn't match it fails
     * with a ClassCastException at the call site, not here.
     */
    public static <T> T fromJson(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }

    public static String formatString(@Nullable String template, Object... args) {
        return StringUtils2.formatIfArgs(template, args);
    }

    public static boolean isBlankString(String s) {
        return StringUtils2.isBlank(s);
    }

    public static String getStringRes(@StringRes int i) {
        return StringUtils2.getString2(i);
    }

    public static File getFileByPath(String str) {
        return FileUtils.getFileByPath(str);
    }

    public static boolean isFileExists(File file) {
        return FileUtils.isFileExists(file);
    }

    /**
     * Both deleteFile and deleteDir call FileUtils.delete, which accepts files and directories
     * alike.
     */
    public static boolean deleteFile(File file) {
        return FileUtils.delete(file);
    }

    public static boolean writeFileFromStream(String str, InputStream inputStream) {
        return FileIOUtils.writeFileFromIS(str, inputStream);
    }

    public static byte[] readFileBytes(File file) {
        return FileIOUtils.readFile2BytesByStream(file);
    }

    public static boolean writeFileBytes(File file, byte[] bArr) {
        // The true flag appends to the existing file instead of overwriting it.
        return FileIOUtils.writeFileFromBytesByStream(file, bArr, true);
    }

    public static long getFileLength(String str) {
        return FileUtils.getLength(str);
    }

    public static byte[] encryptBytes(byte[] a, String key) {
        return Md5Util.digest(a, key);
    }

    public static boolean deleteDir(File file) {
        return FileUtils.delete(file);
    }

    public static Bitmap viewToBitmap(View view) {
        return ImageUtils.view2Bitmap(view);
    }

    public static int dp2px(float f) {
        return DensityUtils2.dp2px(f);
    }

    public static int px2dp(float f) {
        return DensityUtils2.px2dp(f);
    }

    public static int sp2px(float f) {
        return DensityUtils2.sp2px(f);
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getNavBarHeight() {
        return BarUtils.getNavBarHeight();
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    /**
     * setApplication and initApp both run Utils.init. Either one must run before the helpers that
     * need the application.
     */
    public static void setApplication(Application application) {
        Utils.init(application);
    }

    public static void initApp(Application application) {
        Utils.init(application);
    }

    public static boolean isActivityAlive(Activity activity) {
        return ActivityUtils.isActivityAlive(activity);
    }

    public static void hideKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * The consumer receives the NotificationCompat.Builder so it can customise the notification
     * before it is built on the given channel config.
     */
    public static Notification buildNotification(NotificationUtils.ChannelConfig builder, Utils.Consumer<NotificationCompat.Builder> bVar) {
        return NotificationUtils.getNotification(builder, bVar);
    }

    public static View inflateView(@LayoutRes int layoutRes) {
        return LayoutUtils.inflate2(layoutRes);
    }

    public static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }

    public static boolean isDeviceRooted() {
        return DeviceUtils.isDeviceRooted();
    }

    public static boolean isEmulator() {
        return DeviceUtils.isEmulator();
    }


    /**
     * Submits the runnable made by RunnableFactory.create to the cached pool, so it runs off the
     * calling thread.
     */
    public static void runPendingTasks() {
        runAsync(RunnableFactory.create());
    }

    /**
     * Each runnable is submitted separately, so several may run at once and in any order. An empty
     * array submits nothing.
     */
    public static void runAsync(Runnable... runnableArr) {
        for (Runnable runnable : runnableArr) {
            ThreadUtils.getCachedPool().execute(runnable);
        }
    }

    /**
     * Runs at once when already on the main thread, and otherwise posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }

    /**
     * j is the delay in milliseconds before the runnable is posted to the main thread.
     */
    public static void runOnUiThreadDelayed(Runnable runnable, long j) {
        ThreadUtils.runOnUiThreadDelayed(runnable, j);
    }


}
