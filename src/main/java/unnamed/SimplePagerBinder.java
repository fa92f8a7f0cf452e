package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;

import java.util.function.BooleanSupplier;

/**
 * Fills a suite page's pager as SuitePagerBinder does, for a suite whose material has no blanks to
 * refresh when an answer changes.
 */
public class SimplePagerBinder {

    public static void bind(Fragment fragment, QuestionOwner owner, QuestionSuite suite, ViewPager viewPager,
                            BooleanSupplier autoPlay) {
        SuitePagerBinder.bind(fragment, owner, suite, viewPager, null, autoPlay);
    }
}
