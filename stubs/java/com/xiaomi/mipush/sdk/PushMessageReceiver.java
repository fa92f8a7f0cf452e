// Stand-in for the Xiaomi push SDK's PushMessageReceiver: no push channel here; a broadcast to the
// receiver with "push.command" (a MiPushCommandMessage) or "push.message" (a MiPushMessage, with
// "push.type" 0 for a notification, 1 for pass-through) is handed to its callbacks as the SDK would.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable command = intent.getSerializableExtra("push.command");
        if (command instanceof MiPushCommandMessage) {
            onCommandResult(context, (MiPushCommandMessage) command);
        }
        Serializable message = intent.getSerializableExtra("push.message");
        if (message instanceof MiPushMessage) {
            if (intent.getIntExtra("push.type", 1) == 0) {
                onNotificationMessageArrived(context, (MiPushMessage) message);
            } else {
                onReceivePassThroughMessage(context, (MiPushMessage) message);
            }
        }
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }
}
