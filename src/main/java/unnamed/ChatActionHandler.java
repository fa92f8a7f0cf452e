package unnamed;

import android.view.ViewGroup;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.chat.mic.MicBasePresenter;
import com.vallenix.android.module.video.refact.webrtc.replay.ReplayMicView$LandMicView;

/** Builds the replay room's mic lists for the chat area's mic tab. */
public class ChatActionHandler implements VideoChatPanel.MicPanelFactory {
    public final FbActivity activity;

    public ChatActionHandler(FbActivity activity) {
        this.activity = activity;
    }

    @Override
    public MicQueueListener createMicPanel(int micType, boolean isLandscape, MicBasePresenter micPresenter, ViewGroup parent) {
        return new ReplayMicView$LandMicView(activity, micPresenter, parent);
    }
}
