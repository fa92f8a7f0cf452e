package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.favorite.FavoriteRepo;

/**
 * The favourite button of a player's top bar: shows the episode's favourite state from the server
 * and turns it on or off on a tap.
 */
public class FavoritePresenter {

    public final FavoriteRepo repo;

    public FavoritePresenter(FbActivity activity, FavoriteAware view, String keCourse, long episodeId, long bizId, int bizType) {
        repo = new FavoriteRepo(keCourse, episodeId, bizId, bizType);
        repo.favoriteState.observe(activity, view::setFavorited);
        repo.loadFavoriteState();
    }

    public void toggle() {
        if (repo.isFavorite()) {
            repo.cancelFavorite();
        } else {
            repo.addFavorite();
        }
    }
}
