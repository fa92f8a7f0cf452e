/*
 * Both room join and room leave handlers are empty and do nothing with their arguments.
 */
package unnamed;

import com.vallenix.android.truman.common.data.RoomInfo;

public final class RoomEventHandler {

    public static void onRoomJoin(PlayerViewListener controller, RoomInfo roomInfo) {
    }

    public static void onRoomLeave(PlayerViewListener controller, RoomInfo roomInfo) {
    }
}
