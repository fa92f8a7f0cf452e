package unnamed;

import com.vallenix.android.im.data.message.Message;

/**
 * What the chat screen shows besides its messages: the @-me notice and the other conversations'
 * unread count.
 */
public interface NoticeHandler {

    /** The message has been seen, so its @-me notice goes. */
    void removeAtMeMessage(Message message);

    /** New unread messages arrived in other conversations. */
    void onUnreadCountChanged(int count);
}
