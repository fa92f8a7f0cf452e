package unnamed;

import com.vallenix.android.module.video.refact.webrtc.replay.ReplayActivity;

public class SignSuccessObserver implements ValueConsumer<Boolean> {

    public final ReplayActivity.ReplayActivityHandler owner;

    public SignSuccessObserver(ReplayActivity.ReplayActivityHandler owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Boolean isSignSuccess) {
        if (isSignSuccess) {
            ReplayActivity replayActivity = owner.replayActivity;
            EventBuilder.logEvent(replayActivity.episode, "fb_course_live_click", "sign.selfdefined.success",
                    replayActivity.getContentWidth(), owner.replayActivity.getContentHeight());
        }
    }
}
