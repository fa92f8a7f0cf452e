package com.vallenix.android.videoplayer;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

import java.nio.ByteBuffer;

/**
 * The phone's audio device, for the players under Robolectric: an AudioTrack plays its frames at
 * its sample rate as the clock runs, and takes no more than its buffer holds, as a device does
 * (Robolectric's own track counts every written frame as played at once, so a long media file is
 * drained faster than it loads and the player gives up as stuck).
 */
@Implements(AudioTrack.class)
public class ShadowAudioDevice extends ShadowAudioTrack {

    @RealObject
    AudioTrack track;
    /** Frames written, and frames played before the current run. */
    long written;
    long played;
    /** The clock's time when the current run began; -1 while it is not playing. */
    long runStart = -1;

    /** The frames played by now: the current run goes on at the sample rate until it has played all that was written. */
    long playedNow() {
        if (runStart >= 0) {
            long now = SystemClock.uptimeMillis();
            played += (now - runStart) * track.getSampleRate() / 1000;
            runStart = now;
        }
        played = Math.min(played, written);
        return played;
    }

    int frameSize() {
        int bytes = track.getAudioFormat() == android.media.AudioFormat.ENCODING_PCM_8BIT ? 1
                : track.getAudioFormat() == android.media.AudioFormat.ENCODING_PCM_FLOAT ? 4 : 2;
        return Math.max(1, track.getChannelCount() * bytes);
    }

    /** How many of the bytes offered fit in the buffer beside the frames not yet played. */
    int room(int sizeInBytes) {
        long free = native_get_buffer_size_frames() - (written - playedNow());
        return (int) Math.max(0, Math.min(sizeInBytes, free * frameSize()));
    }

    @Override
    @Implementation(minSdk = 29)
    protected int native_write_native_bytes(ByteBuffer audioData, int positionInBytes, int sizeInBytes, int format, boolean isBlocking) {
        int size = room(sizeInBytes);
        int n = size == 0 ? 0 : super.native_write_native_bytes(audioData, positionInBytes, size, format, isBlocking);
        written += Math.max(0, n) / frameSize();
        return n;
    }

    @Override
    @Implementation
    protected int native_write_byte(byte[] audioData, int offsetInBytes, int sizeInBytes, int format, boolean isBlocking) {
        int size = room(sizeInBytes);
        int n = size == 0 ? 0 : super.native_write_byte(audioData, offsetInBytes, size, format, isBlocking);
        written += Math.max(0, n) / frameSize();
        return n;
    }

    @Override
    @Implementation
    protected int getPlaybackHeadPosition() {
        return (int) playedNow();
    }

    @Override
    @Implementation
    protected void play() {
        super.play();
        playedNow();
        runStart = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void native_pause() {
        playedNow();
        runStart = -1;
    }

    @Implementation
    protected void native_stop() {
        native_pause();
    }

    @Override
    @Implementation
    protected void flush() {
        super.flush();
        written = 0;
        played = 0;
    }
}
