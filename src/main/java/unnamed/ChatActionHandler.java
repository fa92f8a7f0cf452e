package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.chat.mic.MicBasePresenter;
import com.vallenix.android.module.video.refact.webrtc.replay.ReplayMicView$LandMicView;

/** Builds the replay room's mic lists for the chat area's mic tab. */
public class ChatActionHandler implements VideoChatPanel.MicPanelFactory {
    public final FbActivity activity;

    public ChatActionHandler(FbActivity activity) {
        this.activity = activity;
    }

    /** The chat area under a portrait video has no speaker slot: the mic list keeps its speaker panel to itself. */
    @Override
    public MicQueueListener createMicPanel(int micType, boolean isLandscape, MicBasePresenter micPresenter, ViewGroup parent) {
        return new ReplayMicView$LandMicView(activity, micPresenter, parent != null ? parent : new FrameLayout(activity));
    }
}
