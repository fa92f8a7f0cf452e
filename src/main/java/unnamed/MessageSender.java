package unnamed;

import com.vallenix.android.im.chat.input.emoticon.Emoticon;

import java.util.List;

/**
 * Sends what the input bar and the pickers give into the open conversation.
 */
public interface MessageSender {

    void sendText(CharSequence text);

    void sendVoice(long duration, String path);

    void sendEmoticon(Emoticon emoticon);

    void onImagesSelected(List<String> paths, boolean original);

    void onFilesSelected(List<String> paths);
}
