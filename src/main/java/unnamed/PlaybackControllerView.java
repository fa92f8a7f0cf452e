package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A player's controller (portrait or full screen): its view, play and full-screen buttons,
 * progress bar and time labels, which the player view drives.
 */
public interface PlaybackControllerView {
    View getView();

    void toggleFullScreen(boolean fullScreen);

    TextView getCurrentTimeView();

    void setPlayingState(boolean playing);

    void setControlsLocked(boolean locked);

    View getFullScreenButton();

    View getPlayButton();

    int getStatus();

    void setProgressTracking(boolean tracking);

    ProgressBar getProgressBar();

    TextView getTotalTimeView();
}
