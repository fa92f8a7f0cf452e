package unnamed;

import com.vallenix.android.truman.common.data.Message;

/**
 * Text of a room chat message as the player shows it on one line.
 */
public class ChatMessageUtils {

    /**
     * The sender before the content, "老师" for a teacher (user type 1): "老师：content".
     */
    public static String getRolePrefix(Message message) {
        String sender = message.getUserType() == 1 ? "老师" : message.getUserName();
        return String.format("%s：%s", sender, message.getContent());
    }
}
