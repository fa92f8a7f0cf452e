package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.chat.input.emoticon.Emoticon;
import com.vallenix.android.im.data.custom.CustomData;
import com.vallenix.android.im.data.message.Message;

/**
 * The chat screen under its own names; the renders' ChatHost calls map onto them. The
 * conversation's identify is the peer for one-to-one chat and the group id for group chat.
 */
public interface ChatContext extends ChatHost, InputHandler, NoticeHandler, MessageSender {

    FbActivity getHostActivity();

    String getIdentify();

    @Override
    default FbActivity getActivity() {
        return getHostActivity();
    }

    @Override
    default String getPeer() {
        return getIdentify();
    }

    @Override
    default String getConversationId() {
        return getIdentify();
    }

    @Override
    default String getGroupId() {
        return getIdentify();
    }

    @Override
    default int getChatType() {
        return getConversationType();
    }

    @Override
    default int getAppId() {
        return getConversationType();
    }

    @Override
    default void onMessageListTouched() {
        resetInput();
    }

    @Override
    default void onMessageShown(Message message) {
        removeAtMeMessage(message);
    }

    @Override
    default void onOtherConversationMessages(int count) {
        onUnreadCountChanged(count);
    }

    /** Puts "@nick" into the input, carrying the member (as the messages' called-member data). */
    @Override
    default void mentionMember(String id, String nick) {
        String name = "@" + nick;
        insertText(name, JsonUtils2.toJson(new CustomData.CalledMember(name, id)));
    }

    /** A tapped emoticon of a group is sent as it is. */
    @Override
    default void onEmoticonClick(Emoticon emoticon) {
        sendEmoticon(emoticon);
    }

    /** The message rows show the sender's card on an avatar tap themselves. */
    @Override
    default void onAvatarClick(Message message) {
    }
}
