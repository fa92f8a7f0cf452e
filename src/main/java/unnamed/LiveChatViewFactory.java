package unnamed;

import android.view.ViewGroup;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.chat.mic.MicBasePresenter;
import com.vallenix.android.module.video.refact.webrtc.live.LiveMicView$LandMicView;

/** Builds the live room's mic lists for the chat area's mic tab. */
public class LiveChatViewFactory implements VideoChatPanel.MicPanelFactory {
    public final FbActivity activity;

    public LiveChatViewFactory(FbActivity activity) {
        this.activity = activity;
    }

    @Override
    public MicQueueListener createMicPanel(int micType, boolean isLandscape, MicBasePresenter micPresenter, ViewGroup parent) {
        return new LiveMicView$LandMicView(activity, micPresenter, parent);
    }
}
