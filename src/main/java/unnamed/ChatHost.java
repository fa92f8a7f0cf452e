package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.data.message.Message;

/**
 * The chat screen as its renders (title bar, input, message list, notices) see it: the screen,
 * the conversation it shows, and the events the renders hand back to it (a tapped emoticon among
 * them).
 */
public interface ChatHost extends EmoticonListener {

    FbActivity getActivity();

    /** The conversation type that the prompt calls name (1 group, 2 one-to-one). */
    int getAppId();

    int getChatType();

    String getConversationId();

    /** 1 for a group, 2 for one-to-one. */
    int getConversationType();

    String getGroupId();

    String getPeer();

    /** Puts an @ of the member into the input. */
    void mentionMember(String id, String nick);

    void onAvatarClick(Message message);

    void onMessageListTouched();

    void onMessageShown(Message message);

    /** New messages arrived in other conversations. */
    void onOtherConversationMessages(int count);

    void sendText(CharSequence text);
}
