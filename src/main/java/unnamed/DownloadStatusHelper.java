/*
 * Switches a screen's download button between the animation and a static icon, based on the old
 * and new status. The caller passes both, so the animation starts only on entering RUNNING and
 * stops only on leaving it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;
import com.vallenix.android.module.video.R;
import com.vallenix.taskqueue.request.Status;

/**
 * The download button of a video screen: the animation runs while the episode downloads; otherwise
 * the icon tells waiting, paused, downloaded and not downloaded apart.
 */
public final class DownloadStatusHelper {

    private DownloadStatusHelper() {
    }

    public static void update(ImageView download, SVGAImageView downloadAnim, Status oldStatus, Status status) {
        boolean running = status == Status.RUNNING;
        downloadAnim.setVisibility(running ? View.VISIBLE : View.GONE);
        download.setVisibility(running ? View.INVISIBLE : View.VISIBLE);
        if (running) {
            // Starting only on the change keeps repeated RUNNING updates, such as progress, from
            // restarting the animation each time.
            if (oldStatus != Status.RUNNING) {
                downloadAnim.startAnimation();
            }
            return;
        }
        if (oldStatus == Status.RUNNING) {
            downloadAnim.stopAnimation(true);
        }
        if (status == Status.COMPLETED) {
            download.setImageResource(R.drawable.episode_list_episode_downloaded);
        } else if (status == Status.QUEUED) {
            download.setImageResource(R.drawable.ke_download_wait);
        } else if (status == Status.PAUSED) {
            download.setImageResource(R.drawable.ke_download_pause);
        } else {
            // Any other status, such as CANCELLED or an error, falls through to the start icon.
            download.setImageResource(R.drawable.ke_download_start);
        }
    }
}
