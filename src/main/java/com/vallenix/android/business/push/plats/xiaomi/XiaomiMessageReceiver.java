/*
 * Handles Xiaomi push callbacks. A "register" command result carries the regId: on success it is
 * logged and passed to PushRegistrar under platform code 2, otherwise the result code and reason
 * are logged. Notification and pass-through arrivals both go through onMessageArrived with type 0
 * or 1. That method broadcasts the message with the same action used by the Huawei receiver and
 * logs title, description and url from its extras.
 */
package com.vallenix.android.business.push.plats.xiaomi;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import unnamed.ObjectUtils2;
import unnamed.PushLogger;
import unnamed.PushRegistrar;
import unnamed.PushAccount;
import unnamed.BroadcastHelper;
import unnamed.CollectionUtils;

/**
 * 小米推送消息接收处理类，通过消息通道接收消息，通过广播把消息带出来
 */
public class XiaomiMessageReceiver extends PushMessageReceiver {

    /**
     * 客户端向小米服务器请求某项服务的回调，比如注册
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        // Only the register command is acted on; any other command result goes no further than the
        // superclass call.
        String command = message.getCommand();
        // 注册成功后的 regId 会返回，一定要保存下来
        if ("register".equals(command)) {
            List<String> arguments = message.getCommandArguments();
            // Success needs both a result code of 0 and at least one argument, the first being the
            // regId; a code of 0 with no arguments still takes the error branch and logs code 0.
            if (message.getResultCode() == 0L && CollectionUtils.isNotEmpty(arguments)) {
                String regId = arguments.get(0);
                PushLogger.logRegistrationId(2, regId);
                PushRegistrar.getInstance().register(context, 2, regId);
            } else {
                PushLogger.logRegistrationError(2,
                        message.getResultCode(), message.getReason());
            }
        }
    }

    /**
     * 发送消息到达广播并记录日志，type 为 0 表示通知消息，1 表示透传消息
     */
    public void onMessageArrived(int type, MiPushMessage message) {
        // The broadcast goes out before logging, so listeners get the message even if building the
        // log fields fails.
        Intent intent = new Intent();
        intent.setAction("com.vallenix.action.push.arrived");
        intent.putExtra("push.plat", 2);
        intent.putExtra("push.type", type);
        intent.putExtra("push.message", message);
        BroadcastHelper.getInstance().send(intent);
        // Each field is null when the extras map counts as empty by ObjectUtils2.isEmpty, and also
        // when the key is missing.
        String title = ObjectUtils2.isEmpty(message.getExtra()) ? null : message.getExtra().get("title");
        String description = ObjectUtils2.isEmpty(message.getExtra()) ? null : message.getExtra().get("description");
        String url = ObjectUtils2.isEmpty(message.getExtra()) ? null : message.getExtra().get("url");
        PushLogger.logMessageArrived(2, PushAccount.getInstance().getUserId(),
                message.getMessageId(), type, title, description, url);
    }

    /**
     * 通知消息到达的回调
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        onMessageArrived(0, message);
    }


    /**
     * 透传消息到达的回调
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        onMessageArrived(1, message);
    }
}
