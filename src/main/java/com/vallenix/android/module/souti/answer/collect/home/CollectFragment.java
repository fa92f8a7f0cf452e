/*
 * Shows collected answers as two swipeable pages with a tab strip bound to them. Each page is a
 * CollectListFragment whose argument is an AnswerType server code. onViewCreated builds the pages,
 * wires the pager to the tabs, and sets up tab styling, the indicator drawing and exposure
 * logging. The tab listener bolds the selected tab's text and resets the unselected one.
 * scrollToTop and refresh do no work themselves; they forward to whichever child fragments the
 * child fragment manager currently holds. The binding field must be populated before onViewCreated
 * or logMaterialExposure runs.
 */
package com.vallenix.android.module.souti.answer.collect.home;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.module.souti.answer.constant.AnswerType;
import com.vallenix.android.module.souti.answer.databinding.SoutiAnswerCollectHomeFragmentBinding;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.viewbinding.ViewBinding;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.EventTracker;
import unnamed.HomePagerAdapter;
import unnamed.ScrollToTop;

public class CollectFragment extends BaseFragment implements ScrollToTop {

    @ViewBinding
    public SoutiAnswerCollectHomeFragmentBinding binding;

    @Override
    public void scrollToTop() {
        // Only children already added to the child fragment manager are reached; a page the pager
        // adapter has not created yet receives nothing.
        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> list = fragmentManager.getFragments();
        for (Fragment fragment : list) {
            if (fragment instanceof ScrollToTop) {
                ((ScrollToTop) fragment).scrollToTop();
            }
        }
    }

    /**
     * Reloads the collected answers of every page, e.g. when the collection tab is chosen again.
     */
    public void refresh() {
        // Children of any other type are skipped, so only the answer-list pages reload.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof CollectListFragment) {
                ((CollectListFragment) fragment).refresh();
            }
        }
    }

    public void logMaterialExposure() {
        EventTracker tracker = EventTracker.getInstance();
        // The label depends only on position 0 versus anything else. Tab 1, or any later tab,
        // reports the second string.
        tracker.addParam("element_content", binding.tab.getSelectedTabPosition() == 0 ? "教材答案" : "网课答案");
        tracker.logEvent("st_home_material_exposure");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Typeface typeface = Typeface.DEFAULT;
                tab.getTabView().getTextView().setTypeface(typeface);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Setting bold here and DEFAULT in onTabUnselected keeps exactly one tab bold as
                // the selection moves.
                tab.getTabView().getTextView().setTypeface(Typeface.DEFAULT_BOLD);

                EventTracker tracker = EventTracker.getInstance();
                // This builds the same event as logMaterialExposure, but from the tab passed in
                // rather than from the layout's current selection.
                tracker.addParam("element_content", tab.getPosition() == 0 ? "教材答案" : "网课答案");
                tracker.logEvent("st_home_material_exposure");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Draws the indicator as a filled bar shifted up by 5dp
        binding.tab.setIndicatorRender((canvas, rect) -> {
            // The offset mutates the rect handed in by the tab layout. A negative y moves it up;
            // at a density of 3, dp2px(5) is 15 px, so the bar is drawn 15 px higher.
            rect.offset(0, -DensityUtils.dp2px(5));
            // A new Paint is created on every draw call, with the default fill style, so the rect
            // is drawn filled.
            Paint paint = new Paint();
            paint.setColor(0xFF14161A);
            canvas.drawRect(rect, paint);
            return true;
        });

        ViewPager viewPager = binding.viewPager;
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentPagerItems.Creator builder = FragmentPagerItems.with(getContext());
        builder.add("教材", CollectListFragment.class, CollectListFragment.createArguments(AnswerType.TEXTBOOK.getServerType()));
        builder.add("网课", CollectListFragment.class, CollectListFragment.createArguments(AnswerType.ONLINE_LESSON.getServerType()));
        FragmentPagerItems items = builder.create();
        HomePagerAdapter adapter = new HomePagerAdapter(childFragmentManager, items);
        viewPager.setAdapter(adapter);
        // This runs after setAdapter, so the tab layout is bound to a pager that already holds
        // both pages.
        binding.tab.setupWithViewPager(binding.viewPager);

    }

}
