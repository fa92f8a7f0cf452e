package unnamed;

import android.app.Activity;

/** Opens the complaint screen for a video (type 1) of an episode. */
public final class EpisodeReporter {

    private EpisodeReporter() {
    }

    public static void open(Activity activity, long episodeId) {
        Router.getInstance().open(activity, String.format("/ke/complain/video?type=%s&id=%s", 1, episodeId));
    }
}
