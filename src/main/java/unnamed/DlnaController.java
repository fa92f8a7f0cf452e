/*
 * Turns each screen command into one UPnP action, sent through the shared UpnpServiceImpl to the
 * device's Device, and keeps a playback clock beside it. Every call ends in execute, which on
 * success calls the callback's onSuccess and then onReceived with the action's result, and on
 * failure calls onFailure. The commands that change playback wrap the caller's callback in a
 * Forward whose onSuccess first updates playing, startTime and pausedAt, so the caller already
 * sees the new state when it is told. connect chains two actions: the URI is set first, and Play
 * is sent only after that succeeds.
 */
package unnamed;

import com.vallenix.android.dlna.DeviceInfo;
import com.vallenix.android.dlna.MediaInfo;

import org.fourthline.cling.UpnpServiceImpl;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpOperation;

/**
 * Controls the playback on one media renderer: each call sends one AVTransport or
 * RenderingControl action to the device and tells the callback how it went. It keeps whether the
 * device plays and when the play started (moved by a seek), from which the screens estimate the
 * position.
 */
public class DlnaController {
    public final UpnpServiceImpl upnpService;
    public final DeviceInfo deviceInfo;
    public MediaInfo mediaInfo;
    public boolean playing;
    /**
     * Milliseconds since the epoch, shifted so that now minus startTime is the time played; 0
     * means unset, and the next play then starts the clock at the current time.
     */
    public long startTime;
    /**
     * When the last pause took effect while playing, or 0; play uses it to push startTime forward
     * by the time spent paused.
     */
    private long pausedAt;

    public DlnaController(UpnpServiceImpl upnpService, DeviceInfo deviceInfo) {
        this.upnpService = upnpService;
        this.deviceInfo = deviceInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getStartTime() {
        return startTime;
    }

    /** Hands the media's address and duration (in milliseconds) to the device, then starts it playing. */
    public void connect(MediaInfo mediaInfo, ControlCallback callback) {
        this.mediaInfo = mediaInfo;
        execute(new ActionInvocation("SetAVTransportURI").setInput("CurrentURI", mediaInfo.getUri())
                .setInput("CurrentMediaDuration", mediaInfo.getDuration()), new ControlCallback() {
            // The caller hears this first step only when it fails; on success it hears the Play
            // that follows instead.
            @Override
            public void onSuccess(ActionInvocation invocation) {
                play(callback);
            }

            @Override
            public void onFailure(ActionInvocation invocation, UpnpOperation operation, String defaultMsg) {
                callback.onFailure(invocation, operation, defaultMsg);
            }
        });
    }

    public void play(ControlCallback callback) {
        execute("Play", new Forward(callback) {
            @Override
            public void onSuccess(ActionInvocation invocation) {
                playing = true;
                // Example: paused at 100 000 ms and played again at 130 000 ms, startTime moves 30
                // 000 ms later, so the elapsed time leaves out the 30 s spent paused.
                if (startTime == 0) {
                    startTime = System.currentTimeMillis();
                } else if (pausedAt != 0) {
                    startTime += System.currentTimeMillis() - pausedAt;
                }
                pausedAt = 0;
                super.onSuccess(invocation);
            }
        });
    }

    public void pause(ControlCallback callback) {
        execute("Pause", new Forward(callback) {
            @Override
            public void onSuccess(ActionInvocation invocation) {
                // Only a pause that stops real playing records the time; a second pause leaves
                // pausedAt where the first one put it.
                if (playing) {
                    pausedAt = System.currentTimeMillis();
                }
                playing = false;
                super.onSuccess(invocation);
            }
        });
    }

    public void stop(ControlCallback callback) {
        execute("Stop", new Forward(callback) {
            @Override
            public void onSuccess(ActionInvocation invocation) {
                playing = false;
                // Clearing startTime makes the next play restart the clock from the current time.
                startTime = 0;
                super.onSuccess(invocation);
            }
        });
    }

    /** Seeks to the position, in seconds from the start. */
    public void seek(long position, ControlCallback callback) {
        execute(new ActionInvocation("Seek").setInput("Target", position), new Forward(callback) {
            @Override
            public void onSuccess(ActionInvocation invocation) {
                // The position is in seconds, so 60 puts startTime 60 000 ms before now and the
                // clock at 60 s.
                startTime = System.currentTimeMillis() - position * 1000;
                // While paused, the pause now counts from the seek, so the next play shifts
                // startTime only by the time after it.
                if (pausedAt != 0) {
                    pausedAt = System.currentTimeMillis();
                }
                super.onSuccess(invocation);
            }
        });
    }

    /** Answers with a PositionInfo. */
    public void getPositionInfo(ControlCallback callback) {
        execute("GetPositionInfo", callback);
    }

    /** Answers with the volume, an Integer from 0 to 100. */
    public void getVolume(ControlCallback callback) {
        execute("GetVolume", callback);
    }

    public void setVolume(int volume, ControlCallback callback) {
        execute(new ActionInvocation("SetVolume").setInput("DesiredVolume", volume), callback);
    }

    public void execute(String action, ControlCallback callback) {
        execute(new ActionInvocation(action), callback);
    }

    public void execute(ActionInvocation invocation, ControlCallback callback) {
        upnpService.execute(deviceInfo.getDevice(), invocation, new UpnpServiceImpl.Callback() {
            @Override
            public void success(ActionInvocation invocation, Object result) {
                // onSuccess comes before onReceived, so a Forward's state change is done before
                // the result reaches the caller.
                callback.onSuccess(invocation);
                callback.onReceived(invocation, result);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpOperation operation, String defaultMsg) {
                callback.onFailure(invocation, operation, defaultMsg);
            }
        });
    }

    /** Passes every step on to the caller's callback. */
    public static class Forward implements ControlCallback {
        public final ControlCallback callback;

        public Forward(ControlCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(ActionInvocation invocation) {
            callback.onSuccess(invocation);
        }

        @Override
        public void onReceived(ActionInvocation invocation, Object result) {
            callback.onReceived(invocation, result);
        }

        @Override
        public void onFailure(ActionInvocation invocation, UpnpOperation operation, String defaultMsg) {
            callback.onFailure(invocation, operation, defaultMsg);
        }
    }
}
