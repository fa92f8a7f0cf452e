package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.input.InputComponent;
import com.vallenix.android.module.video.refact.webrtc.live.LiveMessagePresenter;

/**
 * The live room's message lists: as the replay's, and their input bar opens the input box; what is
 * typed there is sent to the room as a chat message.
 */
public class LiveChatInputHelper extends ChatMessageHandler {
    public final LiveMessagePresenter liveMessagePresenter;
    public final InputComponent input;

    public LiveChatInputHelper(FbActivity activity, LiveMessagePresenter messagePresenter, Episode episode, int contentWidth,
                               InputComponent input) {
        super(activity, messagePresenter, episode);
        this.liveMessagePresenter = messagePresenter;
        this.input = input;
    }

    @Override
    public void onSendClick() {
        // The same input box and length limit as the room's note marks.
        input.showWithMaxLength(250, liveMessagePresenter::sendMessage);
    }
}
