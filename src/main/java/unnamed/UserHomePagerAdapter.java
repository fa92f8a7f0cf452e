package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.homepage.browsehistory.BrowseHistoryFragment;
import com.vallenix.android.moment.post.homepage.post.UserPostsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of a user's home, each of a tab type (1: the user's posts; 2: the browse history, on
 * one's own home only), given the user's id under "user.id". setAppBarExpanded turns the pages'
 * pull-to-refresh on only while the header is open.
 */
public class UserHomePagerAdapter extends BaseFragmentPagerAdapter {

    public static final int TAB_POSTS = 1;
    public static final int TAB_BROWSE_HISTORY = 2;

    public final long userId;
    public final boolean isReplier;
    public final int[] tabTypes;
    public final List<Fragment> pages = new ArrayList<>();

    public UserHomePagerAdapter(FragmentManager fragmentManager, int userId, boolean isReplier) {
        super(fragmentManager);
        this.userId = userId;
        this.isReplier = isReplier;
        tabTypes = userId == AccountManager.getInstance().getUserId()
                ? new int[]{TAB_POSTS, TAB_BROWSE_HISTORY} : new int[]{TAB_POSTS};
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = tabTypes[position] == TAB_BROWSE_HISTORY ? new BrowseHistoryFragment() : new UserPostsFragment();
        Bundle args = new Bundle();
        args.putLong("user.id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        if (!pages.contains(page)) {
            pages.add((Fragment) page);
        }
        return page;
    }

    @Override
    public int getCount() {
        return tabTypes.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTypes[position] == TAB_BROWSE_HISTORY ? "浏览记录" : "动态";
    }

    public int findTabType(int position) {
        return position >= 0 && position < tabTypes.length ? tabTypes[position] : -1;
    }

    /** The position of the tab of that type; the first tab when there is none. */
    public int findTabPosition(int tabType) {
        for (int i = 0; i < tabTypes.length; i++) {
            if (tabTypes[i] == tabType) {
                return i;
            }
        }
        return 0;
    }

    public void setAppBarExpanded(boolean expanded) {
        for (Fragment page : pages) {
            if (page instanceof Refreshable && page.getView() != null) {
                ((Refreshable) page).setRefreshEnabled(expanded);
            }
        }
    }

    /** A post edited elsewhere (it comes back from the create screen) replaces its row in the posts tab. */
    public void updatePost(Post post) {
        for (Fragment page : pages) {
            if (page instanceof UserPostsFragment && ((UserPostsFragment) page).adapter != null) {
                ((UserPostsFragment) page).adapter.updateItem(post);
            }
        }
    }
}
