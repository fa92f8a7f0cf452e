package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.question.common.view.ExerciseBar;

/**
 * How an exercise screen shows its pages: bound once the exercise has loaded, then asked for and
 * moved to a page.
 */
public interface ExerciseView {

    void bind(String prefix, ExerciseBar exerciseBar, ViewPager viewPager, ExerciseController exerciseController);

    int getCurrentIndex();

    void setCurrentIndex(int index);

    /** Moves one page on, or back when reverse is true, over the given time. */
    void scrollPage(boolean reverse, long duration);

    void destroy();
}
