package unnamed;

import android.widget.ImageView;

import com.vallenix.android.module.video.R;

/** The favourite button's icon: filled when the episode is a favourite. */
public final class FavoriteIconHelper {

    private FavoriteIconHelper() {
    }

    public static void setSelected(ImageView favorite, boolean favorited) {
        favorite.setSelected(favorited);
        favorite.setImageResource(favorited ? R.drawable.video_favorite_selected : R.drawable.video_favorite_normal);
    }
}
