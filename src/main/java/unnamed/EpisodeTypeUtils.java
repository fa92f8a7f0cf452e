package unnamed;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.Episode;

/**
 * Checks on an episode's type.
 */
public final class EpisodeTypeUtils {

    private EpisodeTypeUtils() {
    }

    /** A shouna episode unlocks by schedule; a null episode is not one. */
    public static boolean isShouna(Episode episode) {
        return episode != null && episode.getType() == BaseEpisode.EPISODE_TYPE_SHOUNA;
    }

    /** Whether the episode has a type of its own. */
    public static boolean isTypeEnabled(Episode episode) {
        return episode != null && episode.getType() > 0;
    }

    /** The player screens' play type (their content-width log code): 1 live, 2 replay, 3 mp4. */
    public static boolean isLive(int playType) {
        return playType == 1;
    }
}
