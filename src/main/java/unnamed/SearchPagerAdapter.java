package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.vallenix.android.moment.search.article.SearchArticlesFragment;
import com.vallenix.android.moment.search.post.SearchPostsFragment;
import com.vallenix.android.moment.search.topic.SearchTopicFragment;
import com.vallenix.android.moment.search.user.SearchUsersFragment;
import com.vallenix.android.moment.search.zhaokao.SearchZhaokaoFragment;

/**
 * The result tabs of the community search, one a search type: 动态 (posts, 3), 干货 (articles, 1),
 * 招考 (zhaokao articles, 1000), 话题 (topics, 8), 用户 (users, 2).
 */
public class SearchPagerAdapter extends FragmentPagerAdapter {

    public static final int[] TYPES = {3, 1, 1000, 8, 2};
    public static final String[] TITLES = {"动态", "干货", "招考", "话题", "用户"};

    public final Fragment[] fragments = new Fragment[TYPES.length];

    public SearchPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /** The tab position of a search type, -1 when no tab shows it. */
    public static int getPosition(int type) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == type) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (TYPES[position]) {
            case 1:
                return new SearchArticlesFragment();
            case 1000:
                return new SearchZhaokaoFragment();
            case 8:
                return new SearchTopicFragment();
            case 2:
                return new SearchUsersFragment();
            default:
                return new SearchPostsFragment();
        }
    }

    /** Keeps the fragment that the pager shows at each position, new or restored. */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments[position] = fragment;
        return fragment;
    }

    /** The fragment shown at the position, null before the pager has made it. */
    public Fragment getFragment(int position) {
        return position >= 0 && position < fragments.length ? fragments[position] : null;
    }

    @Override
    public int getCount() {
        return TYPES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
