/*
 * Binds the main search-home fragment layout: an app bar with a collapsing toolbar, a banner card
 * with an ImageCycleView and pager indicator, a course-set ViewPager, a floating search bar, a tab
 * layout and an FbViewPager, plus an included header. The header gets its own
 * SoutiHomeSoutiFragmentHeaderBinding. Either inflate overload builds the tree and hands it to
 * bind, which resolves fourteen views in a fixed order and returns a binding only when all of them
 * are present. Because the header is bound inside this bind, a missing header child throws from
 * the header class before this class checks its remaining views.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.souti.temp.banner.view.ImageCycleView;
import com.vallenix.android.souti.home.R;
import com.vallenix.android.souti.home.souti.minibanner.MiniBannerPagerIndicator;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import unnamed.ViewBinding2;

public final class SoutiHomeSoutiFragmentBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View alphaMask;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CardView bannerContainer;

    @NonNull
    public final ImageCycleView banners;

    @NonNull
    public final CollapsingToolbarLayout collapseToolbar;

    @NonNull
    public final ViewPager coursesetViewPager;

    @NonNull
    public final FrameLayout floatBar;

    @NonNull
    public final ShadowFrameLayout floatSoutiSearch;

    @NonNull
    public final ConstraintLayout headContainer;

    /**
     * Holds the header's binding rather than its View; the header root view is reached through
     * header.getRoot().
     */
    @NonNull
    public final SoutiHomeSoutiFragmentHeaderBinding header;

    @NonNull
    public final MiniBannerPagerIndicator indicator;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FbViewPager viewPager;

    /**
     * Stores references without checks; header must already be a bound header binding, not a raw
     * view.
     */
    public SoutiHomeSoutiFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View alphaMask,
            @NonNull AppBarLayout appBar, @NonNull CardView bannerContainer, @NonNull ImageCycleView banners,
            @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull ViewPager coursesetViewPager,
            @NonNull FrameLayout floatBar, @NonNull ShadowFrameLayout floatSoutiSearch,
            @NonNull ConstraintLayout headContainer, @NonNull SoutiHomeSoutiFragmentHeaderBinding header,
            @NonNull MiniBannerPagerIndicator indicator, @NonNull NestedScrollView scrollView,
            @NonNull TabLayout tabLayout, @NonNull FbViewPager viewPager) {
        this.rootView = rootView;
        this.alphaMask = alphaMask;
        this.appBar = appBar;
        this.bannerContainer = bannerContainer;
        this.banners = banners;
        this.collapseToolbar = collapseToolbar;
        this.coursesetViewPager = coursesetViewPager;
        this.floatBar = floatBar;
        this.floatSoutiSearch = floatSoutiSearch;
        this.headContainer = headContainer;
        this.header = header;
        this.indicator = indicator;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiHomeSoutiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiHomeSoutiFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root; the explicit addView below does, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.souti_home_souti_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order through the whole subtree and stop at the first null. id then
     * names the failed view for the message after the block.
     */
    @NonNull
    public static SoutiHomeSoutiFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.alpha_mask;
            View alphaMask = rootView.findViewById(id);
            if (alphaMask == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.banner_container;
            CardView bannerContainer = rootView.findViewById(id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.banners;
            ImageCycleView banners = rootView.findViewById(id);
            if (banners == null) {
                break missingId;
            }

            id = R.id.collapse_toolbar;
            CollapsingToolbarLayout collapseToolbar = rootView.findViewById(id);
            if (collapseToolbar == null) {
                break missingId;
            }

            id = R.id.courseset_view_pager;
            ViewPager coursesetViewPager = rootView.findViewById(id);
            if (coursesetViewPager == null) {
                break missingId;
            }

            id = R.id.float_bar;
            FrameLayout floatBar = rootView.findViewById(id);
            if (floatBar == null) {
                break missingId;
            }

            id = R.id.float_souti_search;
            ShadowFrameLayout floatSoutiSearch = rootView.findViewById(id);
            if (floatSoutiSearch == null) {
                break missingId;
            }

            id = R.id.head_container;
            ConstraintLayout headContainer = rootView.findViewById(id);
            if (headContainer == null) {
                break missingId;
            }

            // The header is an included layout: it is found by its include id here and then bound
            // separately below.
            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // The nested bind has its own labeled block. A missing header child, or a header root
            // that is not a ConstraintLayout, throws there, and indicator, scroll_view, tab_layout
            // and view_pager are never checked.
            SoutiHomeSoutiFragmentHeaderBinding bindingheader = SoutiHomeSoutiFragmentHeaderBinding.bind(header);

            id = R.id.indicator;
            MiniBannerPagerIndicator indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            FbViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout fails only after
            // all fourteen lookups and the header binding succeed.
            return new SoutiHomeSoutiFragmentBinding((ConstraintLayout) rootView, alphaMask, appBar, bannerContainer,
                    banners, collapseToolbar, coursesetViewPager, floatBar, floatSoutiSearch, headContainer,
                    bindingheader, indicator, scrollView, tabLayout, viewPager);
        }
        // For example, if float_bar is missing, alpha_mask through courseset_view_pager were found
        // and the message names float_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
