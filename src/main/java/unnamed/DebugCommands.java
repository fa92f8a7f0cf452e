/*
 * Debug helpers. One recognises a text command that clears the cache. The other posts a
 * notification naming a code location and then blocks until a debugger attaches.
 */
package unnamed;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Debug;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Map;

/**
 * 执行调试命令
 */
public class DebugCommands {

    /**
     * Only an exact match of the command string does anything. Returns true when the value was
     * consumed, so the caller can stop handling it, and false otherwise.
     */
    public static boolean handleClearCacheCommand(String value) {
        if ("#clear#cache#".equals(value)) {
            // The clear runs on the current activity's executor, so the toast below is shown
            // without waiting for the clear to finish.
            ActivityManager2.getInstance().getCurrent().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    ServiceLocator4.getInstance().getCacheManager().clear();
                }
            });
            ToastHelper.show("clear cache!");
            return true;
        }

        return false;
    }


    public static void showImpossibleErrorNotification() {
        // Does nothing outside debug builds.
        if (FbAppConfig.getInstance().isDebug()) {
            Map<Thread, StackTraceElement[]> elements = Thread.getAllStackTraces();
            // Element 4 of the current thread's trace is taken as the location to report. Its file
            // name and line number form the info text.
            StackTraceElement current = elements.get(Thread.currentThread())[4];
            String info = current.getFileName() + ":" + current.getLineNumber();
            Application application = AppContext.getApplication();
            Intent intent = new Intent();
            // The hook calls surround the PendingIntent creation for the analytics SDK; the
            // broadcast intent itself carries no action or extras.
            PushAutoTrackHelper.hookIntentGetBroadcast(application, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent
                    .getBroadcast(application, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, application, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // The notification id is the current time cast to int, so calls made at different
            // milliseconds get different ids.
            NotificationHelper.showNotification(AppContext.getApplication(), (int) System.currentTimeMillis(), pendingIntent,
                    current.getMethodName(), info, R.drawable.icon_monkey_empty, R.drawable.icon_monkey_empty);

            ToastUtils.showShort("Something impossible happened !!!");
            // Blocks this thread until a debugger attaches.
            Debug.waitForDebugger();
        }
    }

}
