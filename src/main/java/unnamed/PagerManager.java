/*
 * Builds the home screen's bottom tab bar from a fixed list of three pages and switches which
 * page's fragment is on screen. The constructor fills pages, and init inflates one tab item per
 * page and stores it in the page's tabView; select reads tabView, so init has to run before any
 * select. select broadcasts every tap, then either handles a re-tap of the current page or runs
 * one transaction that adds or shows the chosen fragment and hides the rest. Each fragment is
 * tagged with its page's name, which is how later selections find it again.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.home.moment.DiscoveryFragment;
import com.vallenix.android.souti.home.R;
import com.vallenix.android.souti.home.databinding.SoutiHomeTabItemViewBinding;
import com.vallenix.android.souti.home.profile.ProfileFragment;
import com.vallenix.android.souti.home.souti.SoutiFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's bottom tabs: one tab item view per page in the tab bar, and the page of the
 * selected tab shown in android.R.id.tabcontent (the other pages are hidden, not removed).
 */
public class PagerManager {

    public static final String TAB_SOUTI = "souti";
    public static final String TAB_DISCOVERY = "discovery";
    public static final String TAB_PROFILE = "profile";

    /**
     * A page's name is both the key that indexOf matches and the tag its fragment is added under;
     * tabView stays null until init runs.
     */
    public static class Page {
        public final String name;
        public final int textRes;
        public final int iconRes;
        public final Class<? extends Fragment> fragmentClass;
        public SoutiHomeTabItemViewBinding tabView;

        public Page(String name, int textRes, int iconRes, Class<? extends Fragment> fragmentClass) {
            this.name = name;
            this.textRes = textRes;
            this.iconRes = iconRes;
            this.fragmentClass = fragmentClass;
        }
    }

    public final ViewGroup tabs;
    public final FragmentManager fragmentManager;
    public final List<Page> pages = new ArrayList<>();
    /**
     * With -1 nothing is shown yet, so the first select always counts as a switch and
     * getCurrentPage returns null.
     */
    public int currentIndex = -1;
    /**
     * Set by the search page: true while its header is collapsed, so that tapping its tab again
     * brings it back to the top.
     */
    public boolean pagingEnabled;

    public PagerManager(ViewGroup tabs, FragmentManager fragmentManager) {
        this.tabs = tabs;
        this.fragmentManager = fragmentManager;
        // The order of these adds fixes each page's index and its place in the tab bar; index 0,
        // the souti page, is also indexOf's fallback.
        pages.add(new Page(TAB_SOUTI, R.string.home_tab_souti, R.drawable.souti_home_tab_souti, SoutiFragment.class));
        pages.add(new Page(TAB_DISCOVERY, R.string.home_tab_discovery, R.drawable.souti_home_tab_discovery, DiscoveryFragment.class));
        pages.add(new Page(TAB_PROFILE, R.string.home_tab_profile, R.drawable.souti_home_tab_profile, ProfileFragment.class));
    }

    public void init(LayoutInflater inflater, String tab) {
        // Clearing first keeps a second init from adding a second set of tab items.
        tabs.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            Page page = pages.get(i);
            SoutiHomeTabItemViewBinding item = SoutiHomeTabItemViewBinding.inflate(inflater, tabs, false);
            item.tabItemText.setText(page.textRes);
            item.tabItemIcon.setImageResource(page.iconRes);
            item.tabItemRedDot.setVisibility(View.GONE);
            item.tabItemNotification.setVisibility(View.GONE);
            // The lambda needs an effectively final copy of i, so each tab selects its own index.
            int index = i;
            item.getRoot().setOnClickListener(v -> select(index));
            tabs.addView(item.getRoot());
            page.tabView = item;
        }
        // For example, "profile" selects index 2, while a null or unknown tab selects 0; a null
        // tab is fine because equals is called on the page's name.
        select(indexOf(tab));
    }

    /**
     * The page named by tab ("souti", "discovery", "profile"), else the first one.
     */
    public int indexOf(String tab) {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).name.equals(tab)) {
                return i;
            }
        }
        return 0;
    }

    public void select(int index) {
        // The pages hear each tap of a tab: the tab's name, and whether it switched pages.
        Intent click = new Intent("home.tab.click");
        click.putExtra("home.tab.name", pages.get(index).name);
        // Computed before currentIndex changes, so it is false exactly when the tapped tab is the
        // one already shown.
        click.putExtra("home.is.switch.tab", index != currentIndex);
        LocalBroadcastManager.getInstance(tabs.getContext()).sendBroadcast(click);
        // On a re-tap nothing is switched; only the souti page reacts, and only while
        // pagingEnabled is set.
        if (index == currentIndex) {
            Fragment current = fragmentManager.findFragmentByTag(pages.get(index).name);
            if (pagingEnabled && current instanceof SoutiFragment) {
                ((SoutiFragment) current).resetToTop();
            }
            return;
        }
        // A single transaction covers every page, so after the commit only the chosen page's
        // fragment is visible.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < pages.size(); i++) {
            Page page = pages.get(i);
            Fragment fragment = fragmentManager.findFragmentByTag(page.name);
            if (i == index) {
                // A page's fragment is created on its first selection only; after that it is found
                // by its tag and shown again, keeping its state.
                if (fragment == null) {
                    fragment = fragmentManager.getFragmentFactory().instantiate(
                            page.fragmentClass.getClassLoader(), page.fragmentClass.getName());
                    transaction.add(android.R.id.tabcontent, fragment, page.name);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            // Marks only the chosen tab item as selected; this dereferences the tabView that init
            // set.
            page.tabView.getRoot().setSelected(i == index);
        }
        // commitNow applies the transaction at once, so the next select's findFragmentByTag
        // already sees a fragment added here; the AllowingStateLoss form does not throw if the
        // activity's state was already saved.
        transaction.commitNowAllowingStateLoss();
        // Updated only after the commit, so the switch check above always compares against the
        // page actually shown.
        currentIndex = index;
    }

    public Page getCurrentPage() {
        return currentIndex < 0 ? null : pages.get(currentIndex);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
