package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * Receives playback events: buffering, errors, loading, play state, seeks, stop and volume.
 */
public interface VideoView {
    void onBufferedPositionChanged(final long info);

    void onError4(final ExoPlaybackException info);

    void onLoadingChanged(final boolean isLoading);

    void onPlay();

    void onPlayingChanged(final boolean isPlaying);

    void onSeekFinished(final long finishedAt);

    void onSeekStarted(final long startedAt);

    void onStop();

    void onVolumeChanged(final float in);
}
