package unnamed;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.play.page.mp4.Mp4PlayerPresenter;
import com.vallenix.android.videoplayer.FbVideoView;

/**
 * The video surface of the mp4 screen: the app's ExoPlayer view, put under everything else in the
 * video area, as the player its presenter drives. A new source starts playing once loaded; stop
 * only pauses, so a seek leaves playback where the presenter put it.
 */
public class VideoSurfaceComponent implements Mp4PlayerPresenter.Player2, OrientationAware {

    public final FbVideoView videoView;
    public float speed = 1.0f;

    public VideoSurfaceComponent(ConstraintLayout videoArea) {
        videoView = new FbVideoView(videoArea.getContext());
        videoArea.addView(videoView, 0, new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setPlayerListener(PlayerEventListener listener) {
        videoView.setMediaListener(listener);
    }

    @Override
    public void setDataSource(String sourceUrl, ExoCacheConfig cacheConfig) {
        videoView.setVideoPath(sourceUrl, cacheConfig);
        videoView.player.setPlaybackSpeed(speed);
        videoView.start();
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        this.speed = speed;
        if (videoView.player != null) {
            videoView.player.setPlaybackSpeed(speed);
        }
    }

    @Override
    public float getPlaybackSpeed() {
        return speed;
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return videoView.player == null ? -1 : videoView.getCurrentPosition();
    }

    @Override
    public void pause() {
        videoView.pause();
    }

    @Override
    public void resume() {
        videoView.resume();
    }

    @Override
    public void stop() {
        videoView.pause();
    }

    @Override
    public void seekTo(int position) {
        videoView.seekTo(position);
    }

    /** The surface has no cover of its own: the first frame shows as soon as it is drawn. */
    @Override
    public void hideCover() {
    }

    @Override
    public void release() {
        videoView.release();
    }

    /** The surface fills the video area in both orientations; the screen sizes the area. */
    @Override
    public void onOrientationChanged(int orientation) {
    }
}
