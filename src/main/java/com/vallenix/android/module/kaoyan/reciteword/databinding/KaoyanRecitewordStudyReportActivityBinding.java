/*
 * Binds the study report screen layout: a ConstraintLayout root holding an app bar with a
 * collapsing toolbar, a tab strip, a ViewPager and other views. Two of its regions are not stored
 * as plain views but as nested bindings, one for the bottom button bar and one for the statistics
 * panel. Their own bind methods are called on the views found under bottom_container and stat.
 * bind checks the thirteen lookups in declaration order, and a failure in either nested bind comes
 * out of that bind with the nested view's id.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordStudyReportActivityBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View alphaMask;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * A nested binding rather than a view; its getRoot is the view found under
     * R.id.bottom_container, and its fields reach the two buttons inside it.
     */
    @NonNull
    public final KaoyanRecitewordStudyReportBottomViewBinding bottomContainer;

    @NonNull
    public final CollapsingToolbarLayout collapseToolbar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ImageView star;

    /**
     * Same pattern as bottomContainer: a binding over the view found under R.id.stat, which
     * exposes the three statistic TextViews.
     */
    @NonNull
    public final KaoyanRecitewordStudyReportStatViewBinding stat;

    @NonNull
    public final ShadowFrameLayout statContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final ViewPager viewPager;

    public KaoyanRecitewordStudyReportActivityBinding(@NonNull ConstraintLayout root,
            @NonNull View alphaMask, @NonNull AppBarLayout appBar,
            @NonNull KaoyanRecitewordStudyReportBottomViewBinding bottomContainer,
            @NonNull CollapsingToolbarLayout collapseToolbar,
            @NonNull CoordinatorLayout coordinator, @NonNull ImageView star,
            @NonNull KaoyanRecitewordStudyReportStatViewBinding stat,
            @NonNull ShadowFrameLayout statContainer, @NonNull TabLayout tabLayout,
            @NonNull TitleBar titleBar, @NonNull ConstraintLayout topContainer,
            @NonNull ViewPager viewPager) {
        this.root = root;
        this.alphaMask = alphaMask;
        this.appBar = appBar;
        this.bottomContainer = bottomContainer;
        this.collapseToolbar = collapseToolbar;
        this.coordinator = coordinator;
        this.star = star;
        this.stat = stat;
        this.statContainer = statContainer;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.topContainer = topContainer;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static KaoyanRecitewordStudyReportActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordStudyReportActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only shapes the layout params of the inflated root;
        // a true value calls addView on parent, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_study_report_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordStudyReportActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out here with id left at the failing id, so checks further
        // down are skipped. A missing coordinator therefore reports coordinator even when
        // tab_layout is missing too.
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

            id = R.id.bottom_container;
            // Looked up as a plain View because its concrete type is checked by the nested bind,
            // which casts it to ShadowFrameLayout.
            View bottomContainer = rootView.findViewById(id);
            if (bottomContainer == null) {
                break missingId;
            }
            // The nested bind runs before the remaining outer lookups and throws on its own, not
            // by breaking this block. If exam_btn is absent inside bottom_container, the exception
            // names exam_btn, and views such as collapse_toolbar are never checked.
            KaoyanRecitewordStudyReportBottomViewBinding bindBottomContainer = KaoyanRecitewordStudyReportBottomViewBinding.bind(bottomContainer);

            id = R.id.collapse_toolbar;
            CollapsingToolbarLayout collapseToolbar = rootView.findViewById(id);
            if (collapseToolbar == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = rootView.findViewById(id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.star;
            ImageView star = rootView.findViewById(id);
            if (star == null) {
                break missingId;
            }

            id = R.id.stat;
            // findViewById searches rootView and all its descendants and returns the first match,
            // so stat must resolve to the panel whose children the nested bind expects.
            View stat = rootView.findViewById(id);
            if (stat == null) {
                break missingId;
            }
            // The nested bind casts this view to LinearLayout, so a stat element of another type
            // fails with ClassCastException here, before the later lookups.
            KaoyanRecitewordStudyReportStatViewBinding bindStat = KaoyanRecitewordStudyReportStatViewBinding.bind(stat);

            id = R.id.stat_container;
            ShadowFrameLayout statContainer = rootView.findViewById(id);
            if (statContainer == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.top_container;
            ConstraintLayout topContainer = rootView.findViewById(id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast happens only after all children and both nested bindings have been
            // built, so a root that is not a ConstraintLayout surfaces last.
            return new KaoyanRecitewordStudyReportActivityBinding((ConstraintLayout) rootView,
                    alphaMask, appBar, bindBottomContainer, collapseToolbar, coordinator, star,
                    bindStat, statContainer, tabLayout, titleBar, topContainer, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
