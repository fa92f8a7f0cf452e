package unnamed;

/**
 * A view that an AudioPlayer drives: it tells the player what to play and from where, and shows
 * the play state and the position in milliseconds.
 */
public interface AudioPlayerView {

    void setPlaying(boolean playing);

    void updateProgress(long progressInMilli);

    String getAudioUrl();

    long getProgress();
}
