/*
 * Opens the free public-class home: it fetches the per-tab episode counts, hides the loading view,
 * and shows the error view if the request fails. On success it builds the tabbed pager from those
 * counts, picks the opening tab, logs the page view and logs each later tab selection.
 */
package com.vallenix.android.ke.publicclass;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.databinding.KePublicClassActivityBinding;
import com.vallenix.android.ke.publicclass.data.PublicClassNumbers;
import com.vallenix.android.ke.util.MaterialViewUtils;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.CommentService;
import unnamed.CourseEventLogger;
import unnamed.PublicClassPagerAdapter;

/**
 * 免费公开课 - 首页
 */
@Route({"/public/class/home"})
public class PublicClassHomeActivity extends BaseActivity {

    @ViewBinding
    public KePublicClassActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pager and tabs are created only after the counts arrive, so nothing but the loading
        // view is shown until then.
        loadNumbers();
    }

    public final void loadNumbers() {
        CommentService.getInstance().getPublicClassNumbers()
                .subscribe(new BaseRspObserver<PublicClassNumbers>(this) {
                    @Override
                    public void onHttpError(int httpCode, Throwable error) {
                        super.onHttpError(httpCode, error);
                        binding.loading.container.setVisibility(View.GONE);
                        binding.errorView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onValue(@NonNull PublicClassNumbers numbers) {
                        binding.loading.container.setVisibility(View.GONE);
                        renderNumbers(PublicClassHomeActivity.this, numbers);
                    }
                });

    }

    public static void renderNumbers(PublicClassHomeActivity activity, PublicClassNumbers publicClassNumbers) {
        activity.setupViewPager(publicClassNumbers);
    }

    public final void setupViewPager(@NonNull final PublicClassNumbers numbers) {
        // The adapter is built from the counts, and the tab layout mirrors the pager's pages.
        final PagerAdapter adapter = new PublicClassPagerAdapter(getSupportFragmentManager(), numbers);
        binding.viewPager.setAdapter(adapter);
        MaterialViewUtils.setupMaterialTabs(this, binding.tabLayout);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        adapter.notifyDataSetChanged();

        int index;
        // Opening tab: any episodes today select tab 1, otherwise any tomorrow select tab 2,
        // otherwise tab 0. For example, a today count of 3 opens tab 1.
        if (numbers.getTodayEpisodeCount() > 0) {
            index = 1;
        } else if (numbers.isHasEpisodeTomorrow()) {
            index = 2;
        } else {
            index = 0;
        }

        // Positions are logged starting from 1, together with that tab's episode count from the
        // same numbers object.
        CourseEventLogger.logFreeCourseShow(getIntent(), index + 1, numbers.getTabPositionEpisodeCount(index));
        binding.viewPager.setCurrentItem(index);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int number = tab.getPosition();
                // Only selections of a different tab are logged; reselecting the current tab does
                // nothing.
                CourseEventLogger.logFreeCourseClick(getIntent(), number + 1, numbers.getTabPositionEpisodeCount(number));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
