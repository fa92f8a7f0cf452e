/*
 * Receives Huawei push callbacks and passes them on to the app. An arriving message is first
 * rebroadcast through BroadcastHelper with the shared "arrived" action, platform code 3 and type
 * 1. It is then logged with the title, description and url read from its JSON data payload. Both
 * onNewToken overloads save the token through PushTokenHelper, and token failures are handed to
 * its error logger.
 */
package com.vallenix.android.business.push.plats.huawei;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import java.util.Map;

import unnamed.ObjectUtils2;
import unnamed.PushLogger;
import unnamed.JsonUtils;
import unnamed.PushAccount;
import unnamed.PushTokenHelper;
import unnamed.BroadcastHelper;

/**
 * 华为推送消息接收处理类，通过消息通道接收消息，通过广播把消息带出来
 */
public class HuaweiMessageReceiver extends HmsMessageService {

    /**
     * 消息到达的回调
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Broadcasting before logging means the message has already gone out even if parsing the
        // data for the log throws.
        sendMessageArrivedBroadcast(message);
        logMessageArrived(message);
    }


    /**
     * 更新 token 的回调
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        PushTokenHelper.saveToken(getApplication(), token);
    }

    /**
     * 更新 token 失败的回调
     */
    @Override
    public void onTokenError(Exception e) {
        super.onTokenError(e);
        PushTokenHelper.logTokenError(e);
    }


    private void sendMessageArrivedBroadcast(RemoteMessage message) {
        Intent intent = new Intent();
        intent.setAction("com.vallenix.action.push.arrived");
        // Platform code 3 matches the code passed to PushLogger below; the Xiaomi receiver sends
        // the same action with code 2, so listeners tell platforms apart by this extra, and type
        // is always 1 here.
        intent.putExtra("push.plat", 3);
        intent.putExtra("push.type", 1);
        intent.putExtra("push.message", message);
        BroadcastHelper.getInstance().send(intent);
    }


    /**
     * 更新 token 的回调，带附加参数
     */
    @Override
    public void onNewToken(String token, Bundle bundle) {
        super.onNewToken(token, bundle);
        // This overload saves the token the same way as the single-argument one, so a token is
        // stored whichever callback delivers it.
        PushTokenHelper.saveToken(getApplication(), token);
    }

    private void logMessageArrived(RemoteMessage message) {
        // When the parsed map counts as empty by ObjectUtils2.isEmpty, title, description and url
        // are all logged as null.
        Map<String, String> data = JsonUtils.fromJson(message.getData(), Map.class);
        String url = ObjectUtils2.isEmpty(data) ? null : data.get("url");
        String title = ObjectUtils2.isEmpty(data) ? null : data.get("title");
        String description = ObjectUtils2.isEmpty(data) ? null : data.get("description");
        PushLogger.logMessageArrived(3, PushAccount.getInstance().getUserId(),
                message.getMessageId(), 1, title, description, url);
    }
}
