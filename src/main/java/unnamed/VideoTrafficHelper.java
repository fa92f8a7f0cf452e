package unnamed;

import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Speaker;
import com.vallenix.android.truman.engine.BaseEngine;

/** Switches the video of the room's large view (the teacher or the speaker shown large) on or off. */
public final class VideoTrafficHelper {

    private VideoTrafficHelper() {
    }

    public static void setVideoEnabled(BaseEngine engine, boolean enabled) {
        RoomInfo roomInfo = engine.getRoomInfo();
        Speaker speaker = roomInfo.getLargeUid() == roomInfo.getTeacherId()
                ? roomInfo.getTeacherSpeaker() : roomInfo.getSpeakerByUid(roomInfo.getLargeUid());
        if (speaker != null) {
            speaker.setVideoFiltered(!enabled);
        }
    }
}
