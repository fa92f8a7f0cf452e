package unnamed;

/**
 * The events of one video player (ExoPlayerWrapper sends them): preparing, playing and stopping,
 * the end, errors, the first frame, the position and the buffer.
 */
public interface PlayerEventListener {

    void onPrepared();

    void onStart();

    void onStop();

    void onComplete();

    void onError(Throwable e);

    void onRenderedFirstFrame();

    /** Times in milliseconds. */
    void onProgress(int duration, int position);

    void onBufferedPercent(int percent);

    /** True while the position stands still waiting for data. */
    void onLoadingChanged(boolean loading);
}
