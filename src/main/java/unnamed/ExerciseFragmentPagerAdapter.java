package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * An exercise pager whose pages a subclass lists itself (e.g. the solution pages of a sheet),
 * instead of the exercise's own chapter and question pages.
 */
public abstract class ExerciseFragmentPagerAdapter extends ExercisePagerAdapter {

    public ExerciseFragmentPagerAdapter(FragmentManager fm) {
        super(fm, null, null);
    }

    @Override
    public abstract int getCount();

    @NonNull
    @Override
    public abstract Fragment getItem(int position);
}
