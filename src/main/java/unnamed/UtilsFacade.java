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

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Static pass-through entry points. Each method forwards to one helper and adds no checks of its
 * own, so null handling, errors and threading are whatever the target does.
 */
public class UtilsFacade {

    public static boolean isAppForeground() {
        return AppStateHolder.INSTANCE.isAppForeground();
    }

    public static Application getApplication() {
        return AppStateHolder.INSTANCE.getApplication();
    }

    /**
     * Every caller gets a logger requested under the same "Utils" tag.
     */
    public static LogHelper getLogger() {
        return LogHelper.getInstance("Utils");
    }

    public static Intent getInstallIntent(String path) {
        return IntentUtils2.getInstallIntent(path);
    }

    public static Intent getLaunchIntent(String str, boolean z) {
        return IntentUtils2.getLaunchIntent(str, z);
    }

    public static boolean isIntentAvailable(Intent intent) {
        return IntentUtils2.isIntentAvailable(intent);
    }

    public static String getCurrentProcessName() {
        return ProcessHelper.getCurrentProcessName();
    }

    /**
     * Callers must check for API 23 or higher before calling; the annotation only drives lint and
     * adds no runtime guard.
     */
    @RequiresApi(api = 23)
    public static boolean isDrawOverlaysGranted() {
        return PermissionUtils.s();
    }

    public static boolean isNotificationEnabled() {
        return LayoutUtils.isNotificationEnabled();
    }

    public static List<Activity> getActivityStack() {
        return AppStateHolder.INSTANCE.getActivityStack();
    }

    public static void addAppStatusListener(AppContext.StatusListener listener) {
        AppStateHolder.INSTANCE.addAppStatusListener(listener);
    }

    public static void removeAppStatusListener(AppContext.StatusListener listener) {
        AppStateHolder.INSTANCE.removeAppStatusListener(listener);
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
        return JsonUtils3.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return JsonUtils3.fromJson(json, type);
    }

    public static String formatString(@Nullable String template, Object... args) {
        return StringUtils2.format(template, args);
    }

    public static boolean isBlankString(String s) {
        return StringUtils2.isBlank(s);
    }

    public static String getStringRes(@StringRes int i) {
        return StringUtils2.getString(i);
    }

    public static File getFileByPath(String str) {
        return FileChecker.getFileByPath(str);
    }

    public static boolean isFileExists(File file) {
        return FileChecker.isFileExists(file);
    }

    public static boolean deleteFile(File file) {
        return FileChecker.deleteFile(file);
    }

    public static boolean writeFileFromStream(String str, InputStream inputStream) {
        return FileIoUtils.writeFileFromStream(str, inputStream);
    }

    public static byte[] readFileBytes(File file) {
        return FileIoUtils.readFileBytes(file);
    }

    public static boolean writeFileBytes(File file, byte[] bArr) {
        // Always passes true as the third argument, so callers of this overload cannot choose the
        // other mode.
        return FileIoUtils.writeFileBytes(file, bArr, true);
    }

    public static long getFileLength(String str) {
        return FileChecker.getFileLength(str);
    }

    /**
     * The key string is passed through unchanged; nothing is padded or validated here.
     */
    public static byte[] encryptBytes(byte[] a, String key) {
        return Md5Util.encrypt(a, key);
    }

    public static boolean deleteDir(File file) {
        return FileChecker.deleteDir(file);
    }

    public static Bitmap viewToBitmap(View view) {
        return ImageUtils.p(view);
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
        return ScreenMetrics.getScreenWidth();
    }

    public static int getNavBarHeight() {
        return ScreenMetrics.getNavBarHeight();
    }

    public static Activity getTopActivity() {
        return AppStateHolder.INSTANCE.getTopActivity();
    }

    /**
     * Both this and initApp hand the application to the shared holder; what differs between them
     * is decided by the holder, not by this class.
     */
    public static void setApplication(Application application) {
        AppStateHolder.INSTANCE.setApplication(application);
    }

    public static void initApp(Application application) {
        AppStateHolder.INSTANCE.init(application);
    }

    public static boolean isActivityAlive(Activity activity) {
        return ActivityStateChecker.isActivityAlive(activity);
    }

    public static void hideKeyboard(Activity activity) {
        KeyboardUtils.b(activity);
    }

    public static Notification buildNotification(NotificationUtil.ChannelConfig builder, AppContext.Callback<NotificationBuilders.Builder> bVar) {
        return NotificationUtil.buildNotification(builder, bVar);
    }

    public static View inflateView(@LayoutRes int layoutRes) {
        return LayoutUtils.inflate2(layoutRes);
    }

    public static int getStatusBarHeight() {
        return ScreenSizeHelper.getStatusBarHeight();
    }

    public static boolean isDeviceRooted() {
        return DeviceInfoHelper.isDeviceRooted();
    }

    public static boolean isEmulator() {
        return EmulatorUtils.isEmulator();
    }


    /**
     * Wraps the single runnable from RunnableFactory in the varargs overload, so it goes through
     * the same executor as other async work.
     */
    public static void runPendingTasks() {
        runAsync(RunnableFactory.create());
    }

    /**
     * Each runnable is submitted separately, in array order. An empty array submits nothing, and a
     * null array throws NullPointerException at the loop. Submission order does not fix execution
     * order; that is up to the executor.
     */
    public static void runAsync(Runnable... runnableArr) {
        for (Runnable runnable : runnableArr) {
            ThreadUtils.b().execute(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        ThreadUtils.f(runnable);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long j) {
        ThreadUtils.g(runnable, j);
    }


}
