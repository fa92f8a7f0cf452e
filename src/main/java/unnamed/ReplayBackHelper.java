package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.download.DownloadPresenter;

/**
 * The replay bar's back button: the screen goes back as the system back does (the screen saves the
 * watch progress and pauses the engine as it finishes); a download of the episode goes on.
 */
public final class ReplayBackHelper {

    private ReplayBackHelper() {
    }

    public static void onBack(FbActivity activity, String kePrefix, long episodeId, DownloadPresenter downloadPresenter) {
        activity.onBackPressed();
    }
}
