/*
 * Requests music-stream audio focus when playback starts and abandons it when it stops, keeping
 * the one listener it registered so that the same object can be abandoned later.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

/**
 * Holds the audio focus while a player plays: when another app takes the focus, the pause action
 * given at the start runs.
 */
public class PlaybackHelper {

    public final AudioManager audioManager;
    public AudioManager.OnAudioFocusChangeListener focusListener;

    public PlaybackHelper(Context context) {
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void onPlaybackStart(View playerView, Runnable pauseAction) {
        // Drops any earlier request first, so two starts in a row don't leave a stale listener
        // holding focus.
        onPlaybackStop();
        focusListener = focusChange -> {
            // Only these losses pause; ducking losses and focus gains are ignored.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                pauseAction.run();
            }
        };
        if (audioManager != null) {
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public void onPlaybackStop() {
        if (focusListener != null && audioManager != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
        focusListener = null;
    }
}
