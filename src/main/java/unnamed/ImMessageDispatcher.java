/*
 * Takes new, revoked and read-receipt events from the Tencent IM SDK and passes each to the
 * registered listeners. The process-wide instance is hooked into the SDK through configure. For
 * single and group conversations, type codes 2 and 1, it also posts a system notification per
 * sender that opens ChatActivity. It does this only when notificationsEnabled is true and
 * inChatPage is false. Read receipts are reduced to the latest time per peer and stored in
 * ReceiptStore.
 */
package unnamed;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NotificationUtils;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.ChatActivity;
import com.vallenix.android.im.data.message.Message;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImMessageDispatcher implements TIMMessageListener,
        TIMMessageRevokedListener, TIMMessageReceiptListener {

    public List<MessageListener> listeners = new ArrayList<>();
    /**
     * Volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile ImMessageDispatcher instance;
    /**
     * Defaults to false, so no notifications are posted until it is set.
     */
    public boolean notificationsEnabled;
    public boolean inChatPage;

    public static ImMessageDispatcher getInstance() {
        if (instance == null) {
            synchronized (ImMessageDispatcher.class) {
                if (instance == null) {
                    instance = new ImMessageDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * A listener equal to one already registered is ignored, so it is not called twice per event.
     */
    public void addListener(MessageListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    /**
     * Cancels using the identify's hash, which matches the id that onNewMessages posts under,
     * since it uses the sender as the key.
     */
    public void clearNotification(String identify) {
        if (!TextUtils.isEmpty(identify)) {
            NotificationUtils.cancel(identify.hashCode());
        }
    }

    public void removeListener(MessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Registers this instance for new messages, revokes and receipts, and turns on read receipts.
     * Events reach the listeners only after this config is in use.
     */
    public TIMUserConfig configure(@NonNull TIMUserConfig userConfig) {
        TIMManager.getInstance().addMessageListener(this);
        userConfig.setMessageRevokedListener(this);
        userConfig.enableReadReceipt(true);
        userConfig.setMessageReceiptListener(this);
        return userConfig;
    }

    public void setInChatPage(boolean inChatPage) {
        this.inChatPage = inChatPage;
    }

    @Override
    public void onMessageRevoked(TIMMessageLocator locator) {
        for (MessageListener l : listeners) {
            l.onMessageRevoked(locator);
        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (MessageListener l : listeners) {
            l.onNewMessages(msgs);
        }
        // Listeners are always told before this check, so turning notifications off or being in a
        // chat page silences only the system notification.
        if (!notificationsEnabled || inChatPage) {
            return true;
        }
        for (TIMMessage msg : msgs) {
            // Messages from conversations of any other local type produce no notification.
            int typeCode = ConversationTypeUtils.toLocalType(msg.getConversation().getType());
            if (typeCode != 2 && typeCode != 1) {
                continue;
            }
            // The notification id and request code are both the sender's hash, so a newer message
            // from the same sender replaces the older notification. FLAG_UPDATE_CURRENT then
            // refreshes the intent extras.
            NotificationUtils.notify(msg.getSender().hashCode(), b -> {
                int id = AppContext.getInstance().getResources().getIdentifier(
                        AppConfig.getPackageName() + ":drawable/logo", null, null);
                // A return of 0 means the app package has no drawable named logo, so the module's
                // own logo is used instead.
                if (id == 0) {
                    id = R.drawable.logo;
                }

                String title = TextUtils.isEmpty(msg.getSenderNickname())
                        ? msg.getSender() : msg.getSenderNickname();

                Message message = MessageConverter.convert(msg);
                CharSequence desc = message != null ? message.getSummary() : "";

                Intent intent = new Intent(AppContext.getInstance(), ChatActivity.class);
                intent.putExtra("identify", msg.getSender());
                intent.putExtra("type", typeCode);
                // FLAG_IMMUTABLE exists from API 23 on, so it is added only there.
                int flag = Build.VERSION.SDK_INT >= 23
                        ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        : PendingIntent.FLAG_UPDATE_CURRENT;
                Application app = AppContext.getInstance();
                int requestCode = msg.getSender().hashCode();
                // These calls wrap the PendingIntent creation so the analytics SDK sees it, and
                // they pass it the same request code, intent and flags.
                PushAutoTrackHelper.hookIntentGetActivity(app,
                        requestCode, intent, flag);
                PendingIntent pi = PendingIntent.getActivity(app, requestCode, intent,
                        flag);
                PushAutoTrackHelper.hookPendingIntentGetActivity(pi, app, requestCode, intent,
                        flag);
                b.setSmallIcon(id);
                b.setAutoCancel(true);
                b.setContentTitle(title);
                b.setContentText(desc);
                b.setContentIntent(pi);
            });
        }
        return true;
    }

    @Override
    public void onRecvReceipt(List<TIMMessageReceipt> list) {
        for (MessageListener l : listeners) {
            l.onRecvReceipt(list);
        }
        // Receipt timestamps are in seconds and are stored in milliseconds, keeping the largest
        // per peer. Receipts at 100 and 120 for one peer save 120000. A null list saves nothing,
        // though the listeners still get it.
        Map<String, Long> map = new HashMap<>();
        if (list != null) {
            for (TIMMessageReceipt r : list) {
                if (r.getConversation() == null) {
                    continue;
                }
                String peer = r.getConversation().getPeer();
                Long curTime = map.get(peer);
                if (curTime == null) {
                    map.put(peer, r.getTimestamp() * 1000L);
                } else {
                    map.put(peer, Math.max(curTime, r.getTimestamp() * 1000L));
                }
            }
        }
        for (Map.Entry<String, Long> entry : map.entrySet()) {
            ReceiptStore.saveReadTime(entry.getKey(), entry.getValue());
        }
    }
}
