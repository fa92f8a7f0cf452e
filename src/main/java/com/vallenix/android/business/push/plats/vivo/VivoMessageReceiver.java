/*
 * Handles vivo push callbacks. A received registration id is logged and handed to PushRegistrar
 * under platform code 5. A notification click is logged with its title, content and "url" param.
 * No broadcast is sent here, unlike the Huawei and Xiaomi receivers.
 */
package com.vallenix.android.business.push.plats.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import unnamed.ObjectUtils2;
import unnamed.PushLogger;
import unnamed.PushRegistrar;
import unnamed.PushAccount;

/**
 * VIVO 推送消息接收处理类
 */
public class VivoMessageReceiver extends OpenClientPushMessageReceiver {


    /**
     * 注册回调
     */
    @Override
    public void onReceiveRegId(Context context, String token) {
        PushLogger.logRegistrationId(5, token);
        PushRegistrar.getInstance().register(context, 5, token);
    }

    /**
     * 消息点击的回调
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        // url is null when params are empty; the numeric message id is turned into a string for
        // the logger, and type 0 is passed for this click.
        String url = ObjectUtils2.isEmpty(message.getParams()) ? null : message.getParams().get("url");
        PushLogger.logMessageClicked(5, PushAccount.getInstance().getUserId(),
                String.valueOf(message.getMsgId()), 0,
                message.getTitle(), message.getContent(), url);
    }
}
