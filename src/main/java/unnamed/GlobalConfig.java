package unnamed;

import com.vallenix.android.business.ke.data.Episode;

/**
 * Settings shared by the question pages: the log tag, and which explanation episodes are free to
 * everyone (accepted by the episode filter) rather than kept for members.
 */
public final class GlobalConfig {

    public static final String TAG = "question";
    public static final String tag = TAG;

    public interface EpisodeFilter {
        boolean apply(Episode episode);
    }

    public static final GlobalConfig instance = new GlobalConfig();

    public EpisodeFilter episodeFilter;
    public KeyValueStorage storage;

    public static GlobalConfig getInstance() {
        return instance;
    }

    public EpisodeFilter getEpisodeFilter() {
        return episodeFilter;
    }

    public synchronized KeyValueStorage getStorage() {
        if (storage == null) {
            storage = new KeyValueStorage(AppContext.getApp(), "question.storage");
        }
        return storage;
    }

    public void setEpisodeFilter(EpisodeFilter episodeFilter) {
        this.episodeFilter = episodeFilter;
    }
}
