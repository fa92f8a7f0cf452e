package unnamed;

import android.view.View;

import com.vallenix.android.truman.common.data.GroupInfo;
import com.vallenix.android.truman.common.data.Speaker;
import com.vallenix.android.truman.common.data.YUVData;

import java.util.List;

/**
 * The mic area as the mic presenter and the scramble-mic helper drive it: the queue or group list,
 * the current speaker with the speaking time, and the speaker's small video. A view overrides what
 * it shows; the rest does nothing.
 */
public interface MicQueueListener {

    void updateSpeakers(boolean canQueue, int micGroupId, List<Speaker> speakers);

    View getView();

    void updateGroupSpeakers(GroupInfo groupInfo, List<Speaker> speakerList, int userId);

    void hideQueue();

    void clearSpeaker();

    default void onShow() {
    }

    default void onHide() {
    }

    default void onGroupNameChanged(String groupName) {
    }

    default void onVideoFrame(int userId, YUVData.Frame frame) {
    }

    default void showSpeakingTime(Speaker speaker, int pos) {
    }

    default void onManualSwitch() {
    }

    default void onManualSwitchReset() {
    }

    default void updateTeacherGroupName(String groupName, boolean enable) {
    }

    default void updateSpeaker(Speaker speaker, boolean showMicState, Consumer<Boolean> displayOrHide) {
    }

    default void startCountdown(int start) {
    }

    default void stopCountdown(int end) {
    }

    default void onMicStatusChanged(int status) {
    }

    default void onAudioStatusChanged(int status) {
    }
}
