/*
 * Hosts a two-page ViewPager for one user, whose id the router fills from the {userId} path
 * segment. Page 0 shows UserFansFragment and page 1 shows UserFollowsFragment. onCreate uses
 * backView, viewPager and tabLayout right after super.onCreate, so it relies on the base class
 * having inflated getLayoutId() and bound those views first. The inner adapter reads the outer
 * userId each time it builds a page. It passes the id under the "user.id" key, which both
 * fragments read back with getLong.
 */
package com.vallenix.android.moment.post.homepage.fansfollow;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.homepage.fansfollow.fans.UserFansFragment;
import com.vallenix.android.moment.post.homepage.fansfollow.follow.UserFollowsFragment;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseFragmentPagerAdapter;

@Route({"/moment/fansfollow/{userId}"})
public class FansFollowActivity extends BaseActivity {

    // Filled from the {userId} route segment; it is an int but is passed on with putLong, so it
    // widens to long.
    @PathVariable
    public int userId;

    @BindView(R.id.back)
    public View backView;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.moment_fans_follow_activity;
    }

    public void onCreate(Bundle save) {
        super.onCreate(save);
        // The back button finishes the screen the same way as the system back key, then reports
        // the click to the analytics auto-track helper.
        backView.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        FansFollowPagerAdapter pagerAdapter = new FansFollowPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager takes the tab labels from getPageTitle, so tab order follows the
        // positions used in createFragment.
        tabLayout.setupWithViewPager(viewPager);
    }

    public class FansFollowPagerAdapter extends BaseFragmentPagerAdapter {

        public FansFollowPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment createFragment(int position) {
            Fragment f;
            // Position 1 and any other position fall through to the follows page, so getCount's
            // value of 2 is the only bound on pages.
            switch (position) {
                case 0:
                    f = new UserFansFragment();
                    break;
                case 1:
                default:
                    f = new UserFollowsFragment();
                    break;
            }
            Bundle args = new Bundle();
            // The "user.id" key must match what both fragments read in onActivityCreated; the int
            // is widened here, e.g. 42 is stored as 42L.
            args.putLong("user.id", userId);
            f.setArguments(args);
            return f;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow createFragment: 0 gives 粉丝 (fans), and 1 or any other position gives
            // 关注 (following).
            switch (position) {
                case 0:
                    return "粉丝";
                case 1:
                default:
                    return "关注";
            }
        }
    }
}
