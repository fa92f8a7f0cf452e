package unnamed;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.vallenix.android.im.chat.input.emoticon.Emoticon;
import com.vallenix.android.kefu.CauseException;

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

    /** Sends a customer-service message to its agent; emits 0 once the chat service has it. */
    static ApiObservable<Integer> send(Message message) {
        return ApiObservable.create(emitter -> ChatClient.getInstance().chatManager().sendMessage(message, new Callback() {
            @Override
            public void onSuccess() {
                emitter.onNext(0);
                emitter.onComplete();
            }

            @Override
            public void onError(int code, String error) {
                emitter.onError(new CauseException(code));
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        }));
    }
}
