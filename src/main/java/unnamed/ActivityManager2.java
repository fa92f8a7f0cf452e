package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.common.activity.FbActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app runtime: it knows the application and the live screens, runs work on the main thread,
 * sends in-process events and answers the session questions. The app installs its own subclass
 * (SouTiRuntime) as the instance; init ties it to the application.
 */
public class ActivityManager2 {

    public static volatile ActivityManager2 instance;

    public Context context;
    public Application application;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Live activities, oldest first. */
    public final List<Activity> activities = new ArrayList<>();
    public Activity resumedActivity;

    public static ActivityManager2 getInstance() {
        if (instance == null) {
            synchronized (ActivityManager2.class) {
                if (instance == null) {
                    instance = new ActivityManager2();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
        this.context = application.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumedActivity == activity) {
                    resumedActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
                if (resumedActivity == activity) {
                    resumedActivity = null;
                }
            }
        });
    }

    public Context getContext() {
        return context;
    }

    public Application getApplication() {
        return application;
    }

    /** The newest live FbActivity that is not finishing, or null. */
    public FbActivity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity instanceof FbActivity && !activity.isFinishing()) {
                return (FbActivity) activity;
            }
        }
        return null;
    }

    /** The resumed screen if it is an FbActivity, else the top one. */
    public FbActivity getCurrentActivity() {
        if (resumedActivity instanceof FbActivity) {
            return (FbActivity) resumedActivity;
        }
        return getTopActivity();
    }

    public void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void runOnUi(Runnable runnable) {
        runOnMain(runnable);
    }

    public void runOnUiThread(Runnable runnable) {
        runOnMain(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /** Sends the event as an in-process broadcast whose action is the event name. */
    public void sendBroadcast(String action) {
        if (context != null) {
            LocalBroadcastHelper.getInstance(context).sendBroadcast(new Intent(action));
        }
    }

    public void trackEvent(String event) {
        sendBroadcast(event);
    }

    public void sendEvent(String event) {
        sendBroadcast(event);
    }

    public void logEvent(String event) {
        sendBroadcast(event);
    }

    /** Starts the app proper from the given screen; the app's runtime says where to. */
    public void enterApp(FbActivity activity) {
    }

    public boolean isLogin() {
        return false;
    }

    public String getUserIdString() {
        return "0";
    }

    public void logout() {
    }

    public void refreshUser() {
    }

    /** The session is gone: log out and ask for login again. */
    public void handleAuthFailure() {
        logout();
        FbActivity activity = getCurrentActivity();
        if (activity != null) {
            Router.getInstance().open(activity, "/login/router");
        }
    }

    /** Returns true when the code was handled; 401 means the session expired. */
    public boolean handleApiError(int code, Throwable e) {
        if (code == 401) {
            handleAuthFailure();
            return true;
        }
        return false;
    }
}
