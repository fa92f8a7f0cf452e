package unnamed;

/**
 * Playback events of an AudioPlayer; override the ones needed. Positions are in milliseconds.
 */
public class AudioPlayerListener {

    public void onPrepared() {
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onProgress(int state, int progress) {
    }

    public void onComplete() {
    }
}
