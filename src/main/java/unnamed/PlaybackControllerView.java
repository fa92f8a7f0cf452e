package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Exposes the player's content, error, loading and title views so each state can be shown or
 * hidden.
 */
public interface PlaybackControllerView {
    View getContentView();

    void setContentVisible(boolean visible);

    TextView getTitleView();

    void setErrorVisible(boolean visible);

    void setLoadingVisible(boolean visible);

    View getErrorView();

    View getLoadingView();

    int getState();

    void setTitleVisible(boolean visible);

    ProgressBar getProgressBar();

    TextView getMessageView();
}
