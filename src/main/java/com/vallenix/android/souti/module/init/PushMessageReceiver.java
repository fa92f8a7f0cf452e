/*
 * Receives push broadcasts for two actions and dispatches on the push.plat and push.type extras.
 * On arrival, a MiPushMessage is either passed to onMessageReceived or turned into a notification
 * whose tap intent targets this same receiver with the clicked action. On click, the message is
 * reported and logged, then its payload is checked and routed to the browser, to a native route,
 * or, when anything fails, to WelcomeActivity. Only the serialized MiPushMessage path reaches
 * these handlers, so a message that never went through showNotification or an arrival broadcast
 * arrives here only if another sender builds the same extras.
 */
package com.vallenix.android.souti.module.init;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import com.vallenix.android.souti.WelcomeActivity;
import com.huawei.hms.push.RemoteMessage;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.Serializable;
import java.util.Map;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.souti.SouTiConfig;

import unnamed.AccountManager;
import unnamed.PushRegistrar;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.NotificationHelper;
import unnamed.PushLogger;

/**
 * 处理推送消息的到达（com.vallenix.action.push.arrived）与点击（com.vallenix.action.push.clicked）广播。
 */
public class PushMessageReceiver extends BroadcastReceiver {

    public static final String CLASS_NAME = PushMessageReceiver.class.getName();

    /**
     * String.hashCode is fixed by the language, so this id is the same on every run and every
     * notification shown here is passed the same id.
     */
    public static final int notificationId = CLASS_NAME.hashCode();

    /**
     * A payload counts as routable only when the map exists and both type and url are non-empty;
     * title, description and courseSet are not required.
     */
    public final boolean isValidPayload(Map<String, String> payload) {
        return (payload != null && !StringUtils.isEmpty(payload.get("type")) && !StringUtils.isEmpty(
                payload.get("url")));
    }

    /**
     * 通知点击消息
     */
    public void handleMessageClick(Context context, MiPushMessage message) {
        // 向小米的云平台发送统计（方便于看后台数据）
        MiPushClient.reportMessageClicked(context, message);

        // Missing values fall back to "0" for pushId and "" for url, so the report and the log
        // below never receive null for these two.
        Map<String, String> payload = message.getExtra();
        String pushId = "0";
        if (payload != null
                && !StringUtils.isEmpty(payload.get("pushId"))) {
            pushId = payload.get("pushId");
        }
        String url = "";
        if (payload != null
                && !StringUtils.isEmpty(payload.get("url"))) {
            url = payload.get("url");
        }

        // Both the success and error handlers are empty, so a failed click report neither throws
        // here nor blocks the navigation that follows.
        PushRegistrar.api().click(AccountManager.getInstance().getUserId(), pushId).subscribe(rsp -> { }, e -> { });

        PushLogger.logPush(2, FbAppConfig.getInstance().getChannelName(),
                message.getMessageId(), 1, payload != null ? payload.get("title") : null,
                payload != null ? payload.get("description") : null, url);

        // This check runs after reporting and logging, so even a malformed payload is counted as
        // clicked before falling back to the welcome screen.
        if (!isValidPayload(payload)) {
            openWelcomeActivity(context);
            return;
        }

        // The current course set id is compared as a string; payload "12" with current id 7
        // compares "7" to "12" and opens the welcome screen instead of the target.
        if (!StringUtils.isEmpty(payload.get("courseSet"))
                && !String.valueOf(SouTiConfig.getInstance2().getCurrentCourseSet().getId()).equals(payload.get("courseSet"))) {
            openWelcomeActivity(context);
            return;
        }

        boolean handled = false;
        // Upper-casing makes type case-insensitive, so "web" matches WEB; any url starting with
        // "http" also goes to the browser, even when type is NATIVE.
        String category = payload.get("type").toUpperCase();
        if ("WEB".equals(category) || url.startsWith("http")) {
            // 放到Browser中打开
            handled = Router.getInstance().open(context,
                    new RouteRequest.Builder()
                            .path("/browser")
                            .param("url", url)
                            .build());
        } else if ("NATIVE".equals(category)) {
            // For NATIVE the url string itself is handed to the router as the route; any other
            // type leaves handled false and falls through to the welcome screen.
            handled = Router.getInstance().open(context, url);
        }

        if (!handled) {
            openWelcomeActivity(context);
        }
    }

    /**
     * Without a non-empty title and description nothing is shown and the message is dropped
     * silently.
     */
    public void showNotification(Context context, MiPushMessage message) {
        Map<String, String> payload = message.getExtra();
        if (payload == null
                || StringUtils.isEmpty(payload.get("title"))
                || StringUtils.isEmpty(payload.get("description"))) {
            return;
        }

        // Tapping the notification broadcasts back to this receiver with the clicked action,
        // push.plat 2 and the message, which onReceive routes to handleMessageClick.
        Intent clickIntent = new Intent(context, PushMessageReceiver.class);
        clickIntent.setAction("com.vallenix.action.push.clicked");
        clickIntent.putExtra("push.plat", 2);
        clickIntent.putExtra("push.type", 1);
        clickIntent.putExtra("push.message", message);
        // With request code 0 and FLAG_UPDATE_CURRENT, every matching click intent shares one
        // PendingIntent whose extras are replaced by the newest message.
        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        String title = payload.get("title");
        String description = payload.get("description");
        // The small icon depends only on whether Build.BRAND equals "google"; the last argument is
        // the same resource in both cases.
        int icon = Build.BRAND.equals("google") ? 2131165738 : 2131165699;
        NotificationHelper.show(
                context, notificationId, clickPendingIntent, title, description, icon, 2131165699);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            // 消息点击
            case "com.vallenix.action.push.clicked":
                // A missing push.plat reads as -1, which matches neither branch, so the click is
                // ignored.
                int plat = intent.getIntExtra("push.plat", -1);
                if (plat == 2) {
                    // Only a serialized MiPushMessage is handled; a null or differently typed
                    // extra ends processing without any fallback screen.
                    Serializable serializable = intent.getSerializableExtra("push.message");
                    if (serializable == null) {
                        return;
                    }

                    if (serializable instanceof MiPushMessage) {
                        MiPushMessage miPushMessage = (MiPushMessage) serializable;
                        handleMessageClick(context, miPushMessage);
                    }
                }

                if (plat == 3) {
                    Parcelable parcelable = intent.getParcelableExtra("push.message");
                    if (parcelable == null) {
                        return;
                    }
                    if (parcelable instanceof RemoteMessage) {
                        RemoteMessage remoteMessage = (RemoteMessage) parcelable;
                    }
                }

                break;
            // 消息到达
            case "com.vallenix.action.push.arrived":
                // push.type 0 goes to onMessageReceived; any other value, including -1 when the
                // extra is absent, builds a notification.
                int type = intent.getIntExtra("push.type", -1);
                int plat2 = intent.getIntExtra("push.plat", -1);

                if (plat2 == 2) {
                    Serializable serializable = intent.getSerializableExtra("push.message");
                    if (serializable == null) {
                        return;
                    }
                    if (serializable instanceof MiPushMessage) {
                        MiPushMessage miPushMessage = (MiPushMessage) serializable;
                        if (type == 0) {
                            // 通知接收消息
                            onMessageReceived(context, miPushMessage);
                        } else {
                            // 第三方或小米的推送通知类型;
                            showNotification(context, miPushMessage);
                        }
                    }
                }

                if (plat2 == 3) {
                    // 华为的回调
                    Parcelable parcelable = intent.getParcelableExtra("push.message");
                    if (parcelable == null) {
                        return;
                    }
                    if (parcelable instanceof RemoteMessage) {
                        RemoteMessage remoteMessage = (RemoteMessage) parcelable;
                    }
                }

                break;
            default:
                break;
        }
    }

    public final void openWelcomeActivity(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        // Starting an activity from a receiver's non-activity context needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise Android refuses the start.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 通知接收消息
     */
    public void onMessageReceived(Context context, MiPushMessage message) {

    }

}
