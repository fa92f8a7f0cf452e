package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * A player's view as its presenter drives it: play state, loading, buffered and played position,
 * duration, speed and errors.
 */
public interface VideoView {
    /** Playback position, as the progress bar shows it. */
    void onBufferedPositionChanged(final long position);

    /** The error that stopped playback. */
    void onPlaybackError(final ExoPlaybackException error);

    void showLoading();

    void hideLoading();

    void onPlayingChanged(final boolean isPlaying);

    /** The media's total duration. */
    void onSeekFinished(final long duration);

    /** The buffered position. */
    void onSeekStarted(final long bufferedPosition);

    /** The playback speed. */
    void onVolumeChanged(final float speed);

    /** Whether the player plays once ready; the views show the play state from onPlayingChanged. */
    default void setPlayWhenReady(boolean playWhenReady) {
    }
}
