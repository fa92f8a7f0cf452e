/*
 * createFragment builds one page for each of two positions: position 0 is the articles fragment
 * and any other position the fans fragment. Both pages carry the column id in their arguments.
 * instantiateItem records each page it hands out in pages, and setPageEnabled walks that list.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.moment.article.homepage.ColumnArticlesFragment;
import com.vallenix.android.moment.article.homepage.ColumnFansFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The two tabs of a column's home: its articles and its fans, each given the column's id under
 * "column.id". setPageEnabled turns the pages' pull-to-refresh on and off with the header.
 */
public class ColumnPagerAdapter extends BaseFragmentPagerAdapter {

    public final int columnId;
    /**
     * Filled only by instantiateItem, so a page not yet instantiated is absent and setPageEnabled
     * cannot reach it.
     */
    public final List<Fragment> pages = new ArrayList<>();

    public ColumnPagerAdapter(FragmentManager fragmentManager, int columnId) {
        super(fragmentManager);
        this.columnId = columnId;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = position == 0 ? new ColumnArticlesFragment() : new ColumnFansFragment();
        Bundle args = new Bundle();
        args.putInt("column.id", columnId);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        // The contains check keeps a page that is instantiated again from being listed twice.
        if (!pages.contains(page)) {
            pages.add((Fragment) page);
        }
        return page;
    }

    public void setPageEnabled(boolean enabled) {
        for (Fragment page : pages) {
            // Pages that are not Refreshable, or whose view does not exist, are skipped.
            if (page instanceof Refreshable && page.getView() != null) {
                ((Refreshable) page).setRefreshEnabled(enabled);
            }
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "文章" : "粉丝";
    }
}
