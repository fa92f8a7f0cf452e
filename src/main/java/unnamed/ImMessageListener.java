/*
 * Callbacks for a chat connection: disconnection, messages received and sent, and state changes.
 */
package unnamed;

import com.vallenix.android.im.data.message.Message;

public interface ImMessageListener extends ChatIdentifiable {
    void onDisconnected();

    void onMessageReceived(Message message);

    void onMessageSent(Message message);

    void onStateChanged(int state);
}
