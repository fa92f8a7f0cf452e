/*
 * Updates video control widgets: the pause icon shows while playing, and the speed label gets an X
 * suffix.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.module.video.R;

public final class VideoControlViews {
    public static void setPlayPauseIcon(ImageView controlBtn,
                                        boolean isPlaying) {
        int resId = isPlaying ? R.drawable.video_bottom_pause : R.drawable.video_bottom_play;
        controlBtn.setImageResource(resId);
    }

    public static void setSpeedText(TextView speedView,
                                    float speed) {
        // %s prints the float's string form, so 1.5f gives "1.5X".
        speedView.setText(String.format("%sX", speed));
    }
}
