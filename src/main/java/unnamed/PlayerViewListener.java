package unnamed;

import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Speaker;
import com.vallenix.android.truman.common.data.YUVData;

/**
 * The player area as the mic presenter drives it: the large video of the chosen speaker, the
 * speaking badge and the room's mic state.
 */
public interface PlayerViewListener {
    String getKeynoteId();

    void updateSpeakerStatus(int speakerState, boolean showVideo, Speaker currentSpeaker);

    void resetSpeaker();

    void onVideoFrame(int userId, YUVData.Frame frame);

    int getSpeakerId();

    void setCurrentSpeaker(Speaker currentSpeaker);

    void showSpeaker(Speaker speaker, boolean isLecturer);

    void onRoomStatus(RoomInfo roomInfo);

    void onRoomInfo(RoomInfo roomInfo);
}
