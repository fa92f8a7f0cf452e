package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.ke.publicclass.PublicClassListFragment;
import com.vallenix.android.ke.publicclass.data.PublicClassNumbers;

/**
 * The public class home's three tabs: past (group type 1), today's (2) and upcoming (3) episodes,
 * each a list of its own group with the episode count of its tab.
 */
public class PublicClassPagerAdapter extends FragmentPagerAdapterBase {

    public static final String[] TITLES = {"往期", "今天", "即将"};

    public final PublicClassNumbers numbers;

    public PublicClassPagerAdapter(@NonNull FragmentManager fm, PublicClassNumbers numbers) {
        super(fm);
        this.numbers = numbers;
    }

    @Override
    public int getPageCount() {
        return TITLES.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return PublicClassListFragment.newInstance(position + 1, numbers.getTabPositionEpisodeCount(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
