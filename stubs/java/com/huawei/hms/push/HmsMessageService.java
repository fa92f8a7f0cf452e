// Stand-in for Huawei HMS push's HmsMessageService: no push channel here; a start of the service
// with "push.message" (a RemoteMessage) or "push.token" is handed to its callbacks as HMS would.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            RemoteMessage message = intent.getParcelableExtra("push.message");
            if (message != null) {
                onMessageReceived(message);
            }
            String token = intent.getStringExtra("push.token");
            if (token != null) {
                onNewToken(token);
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onNewToken(String token, Bundle bundle) {
    }

    public void onTokenError(Exception e) {
    }
}
