package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.chat.mic.MicBasePresenter;
import com.vallenix.android.module.video.refact.webrtc.live.LiveMicView$LandMicView;

/** Builds the live room's mic lists for the chat area's mic tab. */
public class LiveChatViewFactory implements VideoChatPanel.MicPanelFactory {
    public final FbActivity activity;

    public LiveChatViewFactory(FbActivity activity) {
        this.activity = activity;
    }

    /** The chat area under a portrait video has no speaker slot: the mic list keeps its speaker panel to itself. */
    @Override
    public MicQueueListener createMicPanel(int micType, boolean isLandscape, MicBasePresenter micPresenter, ViewGroup parent) {
        return new LiveMicView$LandMicView(activity, micPresenter, parent != null ? parent : new FrameLayout(activity));
    }
}
