/*
 * Wraps one OkHttp WebSocket for a relative URL, passes connection events on to MessageListener
 * instances, and decodes text frames into classes registered per message type. connectionState is
 * 0 after close, failure or closing, 1 while connect is in progress, and 2 once onOpen fires.
 * connect only opens a socket from state 0. Reconnects come from two paths: a connectivity
 * broadcast receiver registered on each connect attempt, and a retry 10 seconds after a failure.
 * close cancels any pending retry, resets the state and closes the socket with code 4001.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.NetworkUtils;
import com.vallenix.android.business.ke.socket.SocketMessage;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketClient {
    /**
     * Copy-on-write list, so OkHttp callbacks iterate a snapshot while listeners are added or
     * removed.
     */
    public List<MessageListener> listeners;
    public String url;
    public WebSocket socket;

    /**
     * Maps the envelope's type string to the class its payload is decoded into. Frames of
     * unregistered types are dropped.
     */
    public Map<String, Class> messageTypes;
    public AtomicInteger connectionState;

    public BroadcastReceiver networkReceiver;
    public DisposableTask retryDisposable;

    public WebSocketClient(String url) {
        this.listeners = new CopyOnWriteArrayList<>();
        this.messageTypes = new HashMap<>();
        this.connectionState = new AtomicInteger(0);
        this.networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Reconnects only from state 0, so a broadcast during a pending or open connection
                // does nothing.
                if (WebSocketClient.this.connectionState.get() != 0) {
                    return;
                }
                if (NetworkUtils.e()) {
                    connect();
                }
            }
        };
        this.url = url;
    }


    public void connect() {
        // If the socket is already open, listeners get onOpen2 again and no second socket is
        // created.
        if (connectionState.get() == 2) {
            for (MessageListener listener : listeners) {
                listener.onOpen2();
            }
            return;
        }
        // The atomic step from 0 to 1 lets only one caller start a connection; calls made while in
        // state 1 return here.
        if (!connectionState.compareAndSet(0, 1)) {
            return;
        }
        AppRuntime.getInstance().getContext().registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        OkHttpClient client = HttpClientProvider.getInstance().getClient();

        // The stored url is resolved to a full address on every attempt, so resolver changes apply
        // on the next connect.
        String completeUrl = UrlConfig.getInstance().getResolver().resolve(this.url);

        Request request = new Request.Builder()
                .url(completeUrl)
                .build();

        socket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // The state is set before listeners are notified, so a listener that calls connect
                // sees the open state.
                connectionState.set(2);
                for (MessageListener listener : listeners) {
                    listener.onOpen2();
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                connectionState.set(0);
                for (MessageListener listener : listeners) {
                    listener.onFailure2(t, response);
                }
                // A retry is scheduled only when the NetworkUtils.e() check passes; otherwise only
                // the connectivity receiver can trigger connect.
                if (NetworkUtils.e()) {
                    WebSocketClient.this.scheduleReconnect();
                }
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                connectionState.set(0);
                for (MessageListener listener : listeners) {
                    listener.onClosed2(code, reason);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // A text frame is a JSON envelope with type and payload fields. The payload is
                // decoded a second time, with Gson, into the registered class.
                SocketMessage socketMessage = JsonUtil.fromJson(text, SocketMessage.class);
                if (!messageTypes.containsKey(socketMessage.type)) {
                    return;
                }
                Class messageType = messageTypes.get(socketMessage.type);
                Object message = JsonUtils.getGson().fromJson(socketMessage.payload, messageType);
                for (MessageListener listener : listeners) {
                    listener.onMessage2(socketMessage.type, message);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {

            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // The state returns to 0 as soon as closing starts, before onClosed arrives.
                connectionState.set(0);
                for (MessageListener listener : listeners) {
                    listener.onClosing2(code, reason);
                }
            }
        });
    }
    public void close() {
        // Cancelling the retry first stops a pending timer from reopening the socket after close.
        if (retryDisposable != null) {
            retryDisposable.dispose();
        }
        connectionState.set(0);
        if (socket != null) {
            // The receiver is unregistered only when a socket exists.
            AppRuntime.getInstance().getContext().unregisterReceiver(networkReceiver);
            socket.close(4001, "Client close");
            socket = null;
        }
    }
    public final void scheduleReconnect() {
        // Disposing the previous retry keeps at most one reconnect pending.
        if (retryDisposable != null) {
            retryDisposable.dispose();
        }
        retryDisposable = ObservableStream.just(1)
                .delay(10L, TimeUnit.SECONDS)
                .subscribe(integer -> {
                    // The network check is repeated after the 10-second delay, and connect still
                    // checks the connection state itself.
                    if (NetworkUtils.e()) {
                        connect();
                    }
                });
    }
    public void registerMessageType(String messageType, Class type) {
        // Registering the same type string again replaces the earlier class.
        messageTypes.put(messageType, type);
    }
    public void addListener(MessageListener listener) {
        listeners.add(listener);
    }
    public void removeListener(MessageListener listener) {
        listeners.remove(listener);
    }

    public interface MessageListener {
        void onClosing2(int code, String reason);
        void onOpen2();
        void onFailure2(Throwable t, Response response);
        void onClosed2(int code, String reason);
        void onMessage2(String type, Object payload);
    }
}
