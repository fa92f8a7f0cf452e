package unnamed;

/**
 * A player that listeners follow: buffering, progress, loading, playback, completion, error and
 * first-frame callbacks; each listener overrides the ones it needs.
 */
public interface VideoPlayer {
    void addListener(VideoPlayerListener listener);

    void setSource(String videoUrl, boolean useCache);

    void pause();

    void release();

    void start();

    public interface VideoPlayerListener {
        default void onBufferingUpdate(boolean empty) {
        }

        default void onSeekProgress(long ms, long total) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onPlayingChanged(boolean isPlaying) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady) {
        }

        default void onComplete() {
        }

        default void onError(Throwable throwable) {
        }

        default void onPrepared() {
        }

        default void onProgress(long total, long ms) {
        }

        default void onBufferedProgress(long total, long bufferedPosition) {
        }

        default void onRenderedFirstFrame() {
        }
    }
}
