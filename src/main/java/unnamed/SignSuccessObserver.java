package unnamed;

import com.vallenix.android.module.video.refact.webrtc.replay.ReplayActivity;

public class SignSuccessObserver implements Callback<Boolean> {

    public final ReplayActivity replayActivity;

    public SignSuccessObserver(ReplayActivity replayActivity) {
        this.replayActivity = replayActivity;
    }

    @Override
    public void accept(Boolean isSignSuccess) {
        if (isSignSuccess) {
            EventBuilder.track(replayActivity.episode, "fb_course_live_click", "sign.selfdefined.success",
                    replayActivity.getContentWidth(), replayActivity.getContentHeight());
        }
    }
}
