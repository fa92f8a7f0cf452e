package unnamed;

import com.vallenix.android.im.data.message.Message;

/**
 * What the chat screen does with its input bar.
 */
public interface InputHandler {

    /** Closes the open input panel. */
    void resetInput();

    /** Inserts text at the cursor; infoJson carries what the text stands for (e.g. an @ member). */
    void insertText(String text, String infoJson);

    void quoteMessage(Message message);

    void callPhone();
}
