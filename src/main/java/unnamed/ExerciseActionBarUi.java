package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.question.common.view.ExerciseBar;

/**
 * The action bar of an exercise page with a materials pager and a questions pager: binds the
 * bar's buttons and the timer to the two pagers.
 */
public interface ExerciseActionBarUi {

    void bindActionBar(ExerciseBar actionBar, ViewPager materialPager, ViewPager solutionPager);
}
