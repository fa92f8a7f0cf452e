package unnamed;

import com.vallenix.android.truman.common.data.Message;

/**
 * The chat messages the user sends in a live room, as the JSON the room engine sends on.
 */
public final class ChatMessageFactory {

    private ChatMessageFactory() {
    }

    /** A plain (not top, not admin) chat message with the text. */
    public static String fromText(String text) {
        Message message = new Message();
        message.chat_message = text;
        message.message_type = Message.MESSAGE_TYPE_NORMAL;
        return JsonUtils2.toJson(message);
    }
}
