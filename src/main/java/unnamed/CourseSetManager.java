/*
 * Keeps one process-wide manager, created lazily with double-checked locking, that listens on the
 * app's local broadcast manager for the "course.set.selected" action. Each such broadcast is first
 * passed to an auto-track helper and then triggers refresh on the singleton. The receiver is
 * registered in the constructor against the application context, so the application must already
 * be available when the manager is first built.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.souti.app.api.AdLauncherApi;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class CourseSetManager extends CurrentActivityProvider {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed manager to
     * other threads.
     */
    public static volatile CourseSetManager instance;

    public static CourseSetManager getInstance() {
        if (instance == null) {
            synchronized (CourseSetManager.class) {
                if (instance == null) {
                    instance = new CourseSetManager();
                }
            }
        }
        return instance;
    }

    public CourseSetManager() {
        IntentFilter filter = new IntentFilter("course.set.selected");
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(ActivityManager2.getInstance().getApplication().getApplicationContext());
        lbm.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Hands the broadcast to analytics before the refresh runs.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                CourseSetManager.getInstance().refresh();
            }
        }, filter);
    }

    public void refresh() {
    }

    public List<AdLauncherApi.ApiResult.DatasEntity> getAdDatas(Activity activity) {
        return new ArrayList<>();
    }
}
