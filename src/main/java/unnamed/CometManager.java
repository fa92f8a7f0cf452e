/*
 * Process-wide holder of one WebSocket client for the comet endpoint. init builds the client once
 * and connects it at once only when a user is logged in and the network check passes. It then
 * registers broadcast receivers that close the client on logout and connect it again on login.
 * addListener and removeListener forward to the client and do nothing until init has run, so a
 * listener added before init is not kept.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.NetworkUtils;
import com.vallenix.android.common.FbAppConfig;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class CometManager {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile CometManager instance;
    public WebSocketClient client;
    /**
     * Guarded by the synchronized init. It is set before the client is built, so any later init
     * call returns at once and never replaces the client or registers the receivers twice.
     */
    public boolean initialized = false;

    public static CometManager getInstance() {
        if (instance == null) {
            synchronized (CometManager.class) {
                if (instance == null) {
                    instance = new CometManager();
                }
            }
        }
        return instance;
    }

    public static String getCometUrl() {
        if (FbAppConfig.getInstance().isTestEnv()) {
            return "http://comet.test.example/comet";
        }
        // Production URL is the shared prefix followed by the host path, while the test
        // environment uses a fixed address.
        return ApiPrefixProvider.getPrefix() + "comet.app.example/comet";
    }

    public void addListener(WebSocketClient.MessageListener listener) {
        WebSocketClient webSocketClient = this.client;
        if (webSocketClient != null) {
            webSocketClient.addListener(listener);
        }
    }

    public WebSocketClient getClient() {
        return this.client;
    }

    public synchronized void init(Context context) {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        this.client = new WebSocketClient(getCometUrl());
        if (AccountManager.getInstance().isLoggedIn() && NetworkUtils.e()) {
            this.client.connect();
        }
        BroadcastManager broadcastManager = BroadcastManager.getInstance(context);
        broadcastManager.registerReceiver(new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context2, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context2, intent);
                // Both receivers read client directly. They are registered only after client is
                // assigned, so it is non-null whenever they fire.
                CometManager.this.client.close();
            }
        }, new IntentFilter("user.logout"));
        broadcastManager.registerReceiver(new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context2, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context2, intent);
                CometManager.this.client.connect();
            }
        }, new IntentFilter("action.account.login"));
    }

    public void removeListener(WebSocketClient.MessageListener listener) {
        WebSocketClient webSocketClient = this.client;
        if (webSocketClient != null) {
            webSocketClient.removeListener(listener);
        }
    }
}
