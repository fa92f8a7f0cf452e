package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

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

    /** A line of the chat list: getRolePrefix's text with the sender in bold. */
    public static CharSequence formatMessage(boolean canComplain, TextView textView, Message message) {
        return buildNameSpannable(0, textView, message);
    }

    /** The pinned message of a teacher or assistant: getRolePrefix's text with the sender in bold. */
    public static SpannableStringBuilder buildNameSpannable(int episodeType, TextView textView, Message message) {
        String text = getRolePrefix(message);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, text.indexOf('：'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
