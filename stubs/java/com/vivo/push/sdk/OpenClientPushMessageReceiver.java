// Stand-in for the vivo push SDK's OpenClientPushMessageReceiver: no push channel here; a broadcast
// to the receiver with "push.regId" or "push.message" (a clicked UPSNotificationMessage) is handed
// to its callbacks as the SDK would.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

import java.io.Serializable;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String regId = intent.getStringExtra("push.regId");
        if (regId != null) {
            onReceiveRegId(context, regId);
        }
        Serializable message = intent.getSerializableExtra("push.message");
        if (message instanceof UPSNotificationMessage) {
            onNotificationMessageClicked(context, (UPSNotificationMessage) message);
        }
    }

    public abstract void onReceiveRegId(Context context, String token);

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
