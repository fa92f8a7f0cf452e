package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.chat.msg.MessagePresenter;

/**
 * Builds the replay room's message lists. A replay takes no messages, so the lists have no input;
 * a tap on the message that mentions the user clears it once the list has jumped to it.
 */
public class ChatMessageHandler implements VideoChatPanel.PanelFactory, BaseChatMsgView.ChatActionListener {
    public final FbActivity activity;
    public final MessagePresenter messagePresenter;
    public final Episode episode;

    public ChatMessageHandler(FbActivity activity, MessagePresenter messagePresenter, Episode episode) {
        this.activity = activity;
        this.messagePresenter = messagePresenter;
        this.episode = episode;
    }

    @Override
    public MessageListView createPanel(boolean isPortrait) {
        return new EpisodeChatMessageHolder(activity, episode, true, this);
    }

    @Override
    public void onPrimaryClick() {
        messagePresenter.clearAtMessage();
    }

    @Override
    public void onSendClick() {
        // The lists are muted, so they never ask to send.
    }
}
