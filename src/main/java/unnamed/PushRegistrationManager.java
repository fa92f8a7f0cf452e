/*
 * Picks one vendor push service for the device, registers with it and reports the resulting token.
 * getInstance returns one lazily created shared instance. The setters for keys, app id and account
 * must be called before register, which reads them. register also listens for login and logout
 * broadcasts. Login re-reports the registration with the stored app id, account and OAID; logout
 * goes to LogoutHandler. Huawei is tried first, then the OPPO family when both keys are set, then
 * Vivo on API 23+, otherwise Xiaomi. The OPPO and Vivo paths fall back to Xiaomi when their
 * service reports no support.
 */
package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.agconnect.AGConnectOptionsBuilder;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PushRegistrationManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    public static volatile PushRegistrationManager instance;

    public String oppoAppKey;
    public String oppoAppSecret;
    public String miAppId;
    public String miAppKey;
    /**
     * Set at the start of register, so later calls return at once even if registration failed.
     */
    public boolean initialized;
    public int appId;
    public String userAccount;

    /**
     * Static readers the anonymous broadcast receiver uses to reach this instance's fields.
     */
    public static int getAppId(PushRegistrationManager manager) {
        return manager.appId;
    }

    public static String getUserAccount(PushRegistrationManager manager) {
        return manager.userAccount;
    }

    public static PushRegistrationManager getInstance() {
        if (instance == null) {
            synchronized (PushRegistrationManager.class) {
                // Second check inside the lock stops two threads that both saw null from creating
                // two instances.
                if (instance == null) {
                    instance = new PushRegistrationManager();
                }
            }
        }
        return instance;
    }

    /**
     * API 28+ asks Application directly. Older releases reflect on android.app.ActivityThread,
     * using currentProcessName from API 18 and currentPackageName below it. Any reflection failure
     * is rethrown as RuntimeException.
     */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        } else {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                String methodName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? "currentProcessName" : "currentPackageName";
                Method declaredMethod = activityThread.getDeclaredMethod(methodName);
                Object invoke = declaredMethod.invoke(null);
                return (String) invoke;
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The main process's name equals the package name. Any Throwable, including the
     * RuntimeException from getProcessName, is swallowed and the result is true, so an unknown
     * process is treated as main.
     */
    public static boolean isMainProcess(Context context) {
        try {
            String packageName = context.getPackageName();
            String processName = PushRegistrationManager.getProcessName();
            return TextUtils.equals(packageName, processName);
        } catch (Throwable ignore) {
        }
        return true;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void register(Context context) {
        if (initialized) {
            return;
        }

        initialized = true;

        registerAccountReceiver(context);

        if (RomTypes.isHuawei()) {
            registerHms(context);
        } else if ((RomTypes.isOppo() || RomTypes.isColorOs() || RomTypes.isRealme()) && !StringUtils2.isEmpty(oppoAppKey) && !StringUtils2.isEmpty(oppoAppSecret)) {
            registerHeytap(context);
        } else if (RomTypes.isVivo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            registerVivo(context);
        } else {
            registerMi(context);
        }
    }

    public final void registerAccountReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.account.login");
        filter.addAction("user.logout");

        BroadcastRegistry.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every broadcast is handed to the analytics auto-tracker before the action is
                // examined; actions other than the two below are ignored.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                switch (action) {
                    case "action.account.login":
                        PushTokenReporter.getInstance().reportRegistration(context, true, getAppId(PushRegistrationManager.this), getUserAccount(PushRegistrationManager.this), OaidHelper.getInstance().getOaid());
                        break;
                    case "user.logout":
                        LogoutHandler.getInstance().onLogout();
                        break;
                }
            }
        }, filter);
    }

    /**
     * The token request runs on a new thread, so register returns without waiting for it. Only
     * ApiException is routed to onTokenError.
     */
    public final void registerHms(final Context context) {
        new Thread() {
            @Override
            public void run() {
                try {
                    // The HMS token request needs the app id read from the AGConnect configuration
                    // key client/app_id.
                    String appId = new AGConnectOptionsBuilder().build(context).getString("client/app_id");
                    String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                    PushTokenHandler.onTokenReceived(context, token);
                } catch (ApiException e) {
                    PushTokenHandler.onTokenError(e);
                }
            }
        }.start();
    }

    public final void registerHeytap(final Context context) {
        // init must precede isSupportPush and register; an unsupported device falls back to
        // Xiaomi.
        HeytapPushManager.init(context, false);
        boolean support = HeytapPushManager.isSupportPush(context);
        if (support) {
            HeytapPushManager.register(context, oppoAppKey, oppoAppSecret, new ICallBackResultService() {
                @Override
                public void onRegister(int code, String registerID) {
                    // Code 0 is success. 4 is the channel value this branch passes to both
                    // PushLogger and PushTokenReporter; the Vivo branch uses 5.
                    if (code == 0) {
                        PushLogger.logInfo(4, registerID);
                        PushTokenReporter.getInstance().reportToken(context, 4, registerID);
                    } else {
                        PushLogger.logError(4, code, registerID);
                    }
                }

                @Override
                public void onUnRegister(int i) {
                }

                @Override
                public void onGetPushStatus(int i, int i1) {
                }

                @Override
                public void onGetNotificationStatus(int code, int status) {
                }

                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSetPushTime(int code, String msg) {
                }
            });
        } else {
            registerMi(context);
        }
    }

    public final void registerVivo(Context context) {
        try {
            PushClient.getInstance(context).initialize();

            // The early return keeps turnOnPush from being called on an unsupported device after
            // Xiaomi registration starts.
            if (!PushClient.getInstance(context).isSupport()) {
                registerMi(context);
                return;
            }

            PushClient.getInstance(context).turnOnPush(state -> {
                // State 0 is success, and only then is the registration id read and reported.
                if (state == 0) {
                    String regId = PushClient.getInstance(context).getRegId();
                    PushLogger.logInfo(5, regId);
                    PushTokenReporter.getInstance().reportToken(context, 5, regId);
                } else {
                    PushLogger.logError(5, state, null);
                }
            });
        } catch (VivoPushException e) {
            e.printStackTrace();
            PushLogger.logError(5, e.getCode(), e.getMessage());
        }
    }

    public final boolean canRegisterPush(Context context) {
        boolean pass = isMainProcess(context);
        return pass;
    }

    public final void registerMi(Context context) {
        // Xiaomi registration is skipped outside the main process.
        if (canRegisterPush(context)) {
            MiPushClient.registerPush(context, miAppId, miAppKey);
        }
    }

    public void setOppoAppKey(String oppoAppKey) {
        this.oppoAppKey = oppoAppKey;
    }

    public void setOppoAppSecret(String oppoAppSecret) {
        this.oppoAppSecret = oppoAppSecret;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setMiAppId(String miAppId) {
        this.miAppId = miAppId;
    }

    public void setMiAppKey(String miAppKey) {
        this.miAppKey = miAppKey;
    }

}
