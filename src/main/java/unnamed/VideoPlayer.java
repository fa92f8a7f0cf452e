package unnamed;

/**
 * The listener receives buffering, progress, loading, playback, completion, error and first-frame
 * callbacks.
 */
public interface VideoPlayer {
    void setListener(VideoPlayerListener listener);

    void setSource(String videoUrl, boolean autoPlay);

    void pause();

    void release();

    void start();

    public interface VideoPlayerListener {
        void onBufferingUpdate(boolean empty);

        void onSeekProgress(long ms, long total);

        void onLoadingChanged(boolean isLoading);

        void onPlayingChanged(boolean isPlaying);

        void onComplete();

        void onError(Throwable throwable);

        void onPrepared();

        void onProgress(long ms, long total);

        void onRenderedFirstFrame();
    }
}
