package unnamed;

import com.vallenix.android.im.chat.input.emoticon.Emoticon;

/**
 * Told when an emoticon of a group (a picture sent as its own message) is tapped in the input
 * bar's emoticon panel.
 */
public interface EmoticonListener {

    void onEmoticonClick(Emoticon emoticon);
}
