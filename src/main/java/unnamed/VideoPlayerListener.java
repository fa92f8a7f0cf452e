package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * The listener that screens hand to FbVideoPlayerView.setVideo: the player's events, with an
 * error also told by its code (the playback exception's type and renderer index) and a hook for
 * state changes.
 */
public class VideoPlayerListener extends PlayerEventAdapter {

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof ExoPlaybackException) {
            onError(((ExoPlaybackException) e).type, ((ExoPlaybackException) e).rendererIndex);
        } else {
            onError(-1, -1);
        }
    }

    public void onError(int errorCode, int extra) {
    }

    public void onStateChanged(int state, int position) {
    }
}
