package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;

/** The replay screen's episode as its bars read it: the course prefix, the episode and its id. */
public class ReplayViewModel extends BaseViewModel {
    public final String kePrefix;
    public final Episode episode;
    public final long episodeId;

    public ReplayViewModel(String kePrefix, Episode episode) {
        this.kePrefix = kePrefix;
        this.episode = episode;
        this.episodeId = episode.getId();
    }

    public Episode getEpisode() {
        return episode;
    }

    /** The screen hands over its whole route (prefix, biz id and type, episode); the bars need the prefix and the episode. */
    public static class Factory implements ViewModelProviderFactory.ViewModelFactory {
        public final String kePrefix;
        public final Episode episode;

        public Factory(String kePrefix, long bizId, int bizType, Episode episode) {
            this.kePrefix = kePrefix;
            this.episode = episode;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ReplayViewModel(kePrefix, episode);
        }
    }
}
