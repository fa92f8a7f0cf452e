package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.question.common.fragment.PageSeekDialogFragment;

/**
 * The answer sheet of a solution pager: a dialog of the question numbers that turns the pager to
 * the one picked.
 */
public class AnswerSheet {

    /** How the sheet shows; browsing solutions uses the plain sheet. */
    public static class Options {
    }

    public final BaseActivity activity;

    public AnswerSheet(BaseActivity activity, Options options) {
        this.activity = activity;
    }

    public void show(ViewPager viewPager) {
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        activity.getDialogManager()
                .showDialog(PageSeekDialogFragment.class,
                        PageSeekDialogFragment.createArgs(count, viewPager.getCurrentItem(), 0))
                .setListener(new PageSeekDialogFragment.SeekListener() {
                    @Override
                    public void onSeek(int position) {
                        viewPager.setCurrentItem(position);
                    }
                });
    }
}
