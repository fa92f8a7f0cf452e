package unnamed;

import com.vallenix.android.audio.FbAudioView;

/**
 * An audio bar seen as a player of a page's ClockSource, so that starting it pauses the page's
 * other players and theirs pause it.
 */
public class AudioHolder implements VideoPlayer {

    public final FbAudioView audioView;

    public AudioHolder(FbAudioView audioView) {
        this.audioView = audioView;
    }

    @Override
    public void addListener(VideoPlayerListener listener) {
        audioView.addListener(listener);
    }

    @Override
    public void setSource(String url, boolean useCache) {
        audioView.setAudio(url, audioView.progressBar.getMax() / 1000);
    }

    @Override
    public void pause() {
        audioView.pause();
    }

    @Override
    public void release() {
        audioView.release();
    }

    @Override
    public void start() {
        audioView.player.play();
    }
}
