package unnamed;

import android.text.SpannableStringBuilder;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The unsent text of each conversation, kept while the app runs, so leaving a chat and coming
 * back shows what was typed.
 */
public class DraftManager {

    private static final Map<String, CharSequence> drafts = new HashMap<>();

    /** type is 1 for a group, 2 for one-to-one; peer is the group id or the user's identifier. */
    public static TIMConversation getConversation(int type, String peer) {
        return TIMManager.getInstance().getConversation(ConversationTypeUtils.toTimType(type), peer);
    }

    private static String keyOf(TIMConversation conversation) {
        return conversation.getType() + "/" + conversation.getPeer();
    }

    /** An empty text clears the draft. */
    public static synchronized void saveDraft(TIMConversation conversation, CharSequence text) {
        if (conversation == null) {
            return;
        }
        if (text == null || text.length() == 0) {
            drafts.remove(keyOf(conversation));
        } else {
            // A copy, so the emoticon and @ spans stay and later typing does not change the draft.
            drafts.put(keyOf(conversation), new SpannableStringBuilder(text));
        }
    }

    public static synchronized CharSequence getDraft(TIMConversation conversation) {
        return conversation == null ? null : drafts.get(keyOf(conversation));
    }
}
