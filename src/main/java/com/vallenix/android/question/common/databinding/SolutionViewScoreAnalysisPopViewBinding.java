/*
 * Binds the solution_view_score_analysis_pop_view layout: a FrameLayout root containing a
 * ConstraintLayout content container, a ViewScoreAnalysisViewPager and a ViewPagerIndicator.
 * inflate builds the tree and hands its root to bind. bind finds three children by ID and passes
 * the root for both rootView and containerLayout, so those two fields hold one object. A missing
 * child ends in a NullPointerException naming its ID.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.render.primemanual.analysis.view_score.ViewScoreAnalysisViewPager;
import com.vallenix.android.ui.indicator.ViewPagerIndicator;

import unnamed.ViewBinding;

public final class SolutionViewScoreAnalysisPopViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout contentContainerLayout;

    /**
     * Holds the same FrameLayout as rootView; changes made through either field affect the single
     * root view.
     */
    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final ViewScoreAnalysisViewPager viewPager;

    @NonNull
    public final ViewPagerIndicator viewPagerIndicator;

    public SolutionViewScoreAnalysisPopViewBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout contentContainerLayout,
            @NonNull FrameLayout containerLayout,
            @NonNull ViewScoreAnalysisViewPager viewPager,
            @NonNull ViewPagerIndicator viewPagerIndicator) {
        this.rootView = rootView;
        this.contentContainerLayout = contentContainerLayout;
        this.containerLayout = containerLayout;
        this.viewPager = viewPager;
        this.viewPagerIndicator = viewPagerIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionViewScoreAnalysisPopViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionViewScoreAnalysisPopViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. addView
        // below attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.solution_view_score_analysis_pop_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionViewScoreAnalysisPopViewBinding bind(@NonNull View rootView) {
        // Tracks the lookup in the order content_container, view_pager, view_pager_indicator, so
        // only the first absent view is named.
        int id;
        missingId: {
            id = R.id.content_container;
            ConstraintLayout contentContainerLayout = rootView.findViewById(id);
            if (contentContainerLayout == null) {
                break missingId;
            }

            // The root view doubles as the container layout.
            FrameLayout containerLayout = (FrameLayout) rootView;

            // The FrameLayout cast runs before this lookup. A root of another type therefore fails
            // with a ClassCastException once content_container is found, before view_pager is
            // checked.
            id = R.id.view_pager;
            ViewScoreAnalysisViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.view_pager_indicator;
            ViewPagerIndicator viewPagerIndicator = rootView.findViewById(id);
            if (viewPagerIndicator == null) {
                break missingId;
            }

            // containerLayout is passed both as the root and as the container argument, so getRoot
            // returns the same object as the containerLayout field.
            return new SolutionViewScoreAnalysisPopViewBinding(containerLayout, contentContainerLayout, containerLayout, viewPager, viewPagerIndicator);
        }
        // Converts the ID to its resource name; for example, a missing view_pager gives a name
        // ending in id/view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
