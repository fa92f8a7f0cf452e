// Stand-in cast device (no media renderer can be had on this machine's network): one UPnP media
// renderer on this machine, which the stand-in search finds. It runs the AVTransport and
// RenderingControl actions sent to it against its own state: the media URI it was given, its
// transport state, the position (moving with the clock that the app's Handler runs on while it
// plays), the volume (0 to 100), and the media's duration, taken from what the sender hands over
// with the URI, else read from the media itself (a WAV's header), else 0 as a renderer that can't
// tell. Arguments go by their UPnP names; times are plain numbers (the duration in milliseconds, a
// seek target in seconds).
package org.fourthline.cling;

import android.os.SystemClock;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpOperation;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceIdentity;
import org.fourthline.cling.support.model.PositionInfo;

import java.io.IOException;
import java.net.URL;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public class StandInRenderer extends Device {
    /** Whether the renderer is on the network: switched off, no search finds it and it answers nothing. */
    public static boolean switchedOn = true;

    public String uri;
    public String transportState = "NO_MEDIA_PRESENT";
    public long durationMillis;
    /** Where the track stood when the clock was last read. */
    public long positionMillis;
    public long clockMark;
    public int volume = 50;

    public StandInRenderer() {
        super(new DeviceIdentity("uuid:stand-in-media-renderer"), "本机媒体渲染器");
    }

    public void execute(ActionInvocation invocation, UpnpServiceImpl.Callback callback) {
        Object result = null;
        switch (invocation.getActionName()) {
            case "SetAVTransportURI":
                uri = (String) invocation.getInput("CurrentURI");
                Object duration = invocation.getInput("CurrentMediaDuration");
                durationMillis = duration instanceof Long && (Long) duration > 0 ? (Long) duration : readDurationMillis(uri);
                positionMillis = 0;
                transportState = "STOPPED";
                break;
            case "Play":
                if (uri == null) {
                    callback.failure(invocation, new UpnpOperation(701), "Transition not available");
                    return;
                }
                position();
                clockMark = SystemClock.uptimeMillis();
                transportState = "PLAYING";
                break;
            case "Pause":
                position();
                transportState = "PAUSED_PLAYBACK";
                break;
            case "Stop":
                positionMillis = 0;
                transportState = "STOPPED";
                break;
            case "Seek":
                position();
                long target = (Long) invocation.getInput("Target") * 1000;
                positionMillis = durationMillis > 0 ? Math.min(target, durationMillis) : target;
                break;
            case "GetPositionInfo":
                result = new PositionInfo(durationMillis / 1000, position() / 1000);
                break;
            case "GetVolume":
                result = volume;
                break;
            case "SetVolume":
                volume = Math.max(0, Math.min(100, (Integer) invocation.getInput("DesiredVolume")));
                break;
            default:
                callback.failure(invocation, new UpnpOperation(401), "Invalid Action");
                return;
        }
        callback.success(invocation, result);
    }

    /** Where the track stands now; played to its end, it has stopped. */
    public long position() {
        if ("PLAYING".equals(transportState)) {
            long now = SystemClock.uptimeMillis();
            positionMillis += now - clockMark;
            clockMark = now;
            if (durationMillis > 0 && positionMillis >= durationMillis) {
                positionMillis = 0;
                transportState = "STOPPED";
            }
        }
        return positionMillis;
    }

    /** The media's length as its audio header gives it, or 0 for media it can't read. */
    public static long readDurationMillis(String uri) {
        try {
            AudioFileFormat format = AudioSystem.getAudioFileFormat(new URL(uri));
            return (long) (format.getFrameLength() * 1000L / format.getFormat().getFrameRate());
        } catch (IOException | UnsupportedAudioFileException | RuntimeException e) {
            return 0;
        }
    }
}
