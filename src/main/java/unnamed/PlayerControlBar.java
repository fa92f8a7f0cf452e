package unnamed;

import com.vallenix.android.business.ke.data.MediaMeta;

import java.util.List;

/** The player's control bar as the mp4 player presenter drives it. */
public interface PlayerControlBar {
    void setQuality(List<MediaMeta> metas, int curFormat);

    void setPlaying(boolean playing);

    void setSpeed(float speed);

    /** progress and total are in seconds. */
    void setProgress(int progress, int total);

    void setProgressTicks(List<Integer> progressTicks);
}
