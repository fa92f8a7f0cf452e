package unnamed;

import android.view.View;

import com.vallenix.android.im.data.message.Message;

/**
 * What a chat's message rows ask of the chat: the context-menu actions on a message, a tap on an
 * image or avatar, resending a failed message, re-editing a revoked text.
 */
public interface ChatActionListener {

    boolean onCopy(View view, Message message);

    boolean onDelete(View view, Message message);

    /** The row menu's 转发; the chat forwards through onOpen. */
    default boolean onForward(View view, Message message) {
        return onOpen(view, message);
    }

    /** Enters multi-select with the message selected. */
    boolean onSelect(View view, Message message);

    boolean onRevoke(View view, Message message);

    boolean onOpen(View view, Message message);

    void onResend(Message message);

    void onViewImages(Message pivotMessage);

    void onAvatarClick(Message message);

    void onReeditMessage(Message message);
}
