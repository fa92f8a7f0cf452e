/*
 * Seek callback that moves FavoritePracticeActivity's viewPager to the chosen position and logs a
 * question_favorite_practice_seek event.
 */
package unnamed;

import com.vallenix.android.gwy.question.practice.FavoritePracticeActivity;
import com.vallenix.android.question.common.fragment.PageSeekDialogFragment;

public class FavoritePracticeSeekListener extends PageSeekDialogFragment.SeekListener {
    public final FavoritePracticeActivity activity;

    public FavoritePracticeSeekListener(FavoritePracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeek(int position) {
        activity.viewPager.setCurrentItem(position);
        LogUtils3.log("question_favorite_practice_seek");
    }
}
