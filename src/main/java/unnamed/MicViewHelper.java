package unnamed;

import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.chat.mic.MicBasePresenter;

/** What the live room's mic list shows of the user's own mic: the call to speak and the mic switch. */
public final class MicViewHelper {

    private MicViewHelper() {
    }

    /** Status 12 is the user's own turn on the mic, which the mic presenter reports once approved. */
    public static void showMicStatus(FbActivity activity, int status) {
        if (status == 12 && !activity.isFinishing()) {
            ToastHelper.show("已上麦，可以发言了");
        }
    }

    /** Status 1 is an open microphone, 0 a closed one; the button shows the state it is in. */
    public static void updateAudioStatus(TextView statusView, int status, MicBasePresenter presenter) {
        statusView.setSelected(status == 1);
    }
}
