/*
 * Callback for a sign result in a live session. On true it logs fb_course_live_click with the
 * episode and the content size of the LiveActivity reached through the handler; on false it does
 * nothing.
 */
package unnamed;

import com.vallenix.android.module.video.refact.webrtc.explore.live.LiveActivity;
import com.vallenix.android.module.video.refact.webrtc.explore.live.LiveActivity$SignHandler;

public class SignSuccessConsumer implements Callback<Boolean> {

    public final LiveActivity$SignHandler liveActivityHandler;

    public SignSuccessConsumer(LiveActivity$SignHandler liveActivityHandler) {
        this.liveActivityHandler = liveActivityHandler;
    }

    @Override
    public void accept(Boolean result) {
        if (result) {
            //埋点
            EventBuilder.logEvent(LiveActivity.getEpisodeForDialog(liveActivityHandler.this$0),
                    "fb_course_live_click", "sign.selfdefined.success",
                    liveActivityHandler.this$0.getContentWidth(),
                    liveActivityHandler.this$0.getContentHeight());
        }
    }
}
