package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.play.page.common.download.DownloadPresenter;
import com.vallenix.taskqueue.request.Status;

/**
 * The download button of a player's top bar: an episode that is already downloaded or on its way
 * is not queued again; any other goes to the download presenter (which asks for the mode when the
 * episode has a data-saving one).
 */
public final class DownloadDialogs {

    private DownloadDialogs() {
    }

    public static void show(Activity activity, String keCourse, Episode episode, DownloadPresenter presenter) {
        Status status = presenter.getDownloadStatus(keCourse, episode.getId());
        if (status == Status.COMPLETED) {
            ToastUtils.showShort("已下载");
        } else if (status == Status.QUEUED || status == Status.RUNNING) {
            ToastUtils.showShort("已在下载队列中");
        } else {
            presenter.downloadEpisode(false);
        }
    }
}
