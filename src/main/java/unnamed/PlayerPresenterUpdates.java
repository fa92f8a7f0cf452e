/*
 * Provides static reset, mute, state, progress and teacher updates for a
 * PlayerPresenter.PlayerCallback, but every method body is empty, so a call has no effect on the
 * callback.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;

public final class PlayerPresenterUpdates {

    public static void reset(PlayerPresenter.PlayerCallback callback) {
        //空方法
    }

    public static void setMuted(PlayerPresenter.PlayerCallback callback , boolean isMute) {
        //空方法
    }

    public static void setState(PlayerPresenter.PlayerCallback callback , int state) {
        //空方法
    }

    public static void setProgress(PlayerPresenter.PlayerCallback callback , int progress) {
        //空方法
    }

    public static void setTeacher(PlayerPresenter.PlayerCallback callback, Teacher teacher) {
        //空方法
    }
}
