/*
 * Binds the calendar statistics section layout to typed fields. The layout has a ConstraintLayout
 * root holding two RecyclerViews, a TabLayout, an ImageView and two ShadowFrameLayout containers.
 * inflate builds the view tree from the layout resource and hands its root to bind. bind looks up
 * the six children in a fixed order and either returns an object holding all of them or throws for
 * the first one it cannot find. Every field is final, so a binding always points at the views it
 * was built from.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordCalendarStatPartBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView overviewRecyclerView;

    @NonNull
    public final ShadowFrameLayout statNoPlanContainer;

    @NonNull
    public final RecyclerView statRecyclerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView toPlanSetting;

    @NonNull
    public final ShadowFrameLayout wordHint;

    public KaoyanRecitewordCalendarStatPartBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView overviewRecyclerView,
            @NonNull ShadowFrameLayout statNoPlanContainer,
            @NonNull RecyclerView statRecyclerView, @NonNull TabLayout tabLayout,
            @NonNull ImageView toPlanSetting, @NonNull ShadowFrameLayout wordHint) {
        this.rootView = rootView;
        this.overviewRecyclerView = overviewRecyclerView;
        this.statNoPlanContainer = statNoPlanContainer;
        this.statRecyclerView = statRecyclerView;
        this.tabLayout = tabLayout;
        this.toPlanSetting = toPlanSetting;
        this.wordHint = wordHint;
    }

    /**
     * Returns the ConstraintLayout that bind cast and stored. When attachToParent was false, this
     * is the view a caller must add to the screen itself.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordCalendarStatPartBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has nothing to build layout parameters from, so layout
        // attributes set on the layout's root element are not applied to the returned view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordCalendarStatPartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kaoyan_reciteword_calendar_stat_part, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordCalendarStatPartBinding bind(@NonNull View rootView) {
        int id;
        // Views are searched in this order: overview_recycler_view, stat_no_plan_container,
        // stat_recycler_view, tab_layout, to_plan_setting, word_hint. Only the first absent one is
        // reported, so a layout missing both tab_layout and word_hint fails naming tab_layout.
        // Each cast throws ClassCastException if the view found has another type.
        missingId: {
            id = R.id.overview_recycler_view;
            RecyclerView overviewRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (overviewRecyclerView == null) {
                break missingId;
            }

            id = R.id.stat_no_plan_container;
            ShadowFrameLayout statNoPlanContainer = (ShadowFrameLayout) rootView.findViewById(id);
            if (statNoPlanContainer == null) {
                break missingId;
            }

            id = R.id.stat_recycler_view;
            RecyclerView statRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (statRecyclerView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.to_plan_setting;
            ImageView toPlanSetting = (ImageView) rootView.findViewById(id);
            if (toPlanSetting == null) {
                break missingId;
            }

            id = R.id.word_hint;
            ShadowFrameLayout wordHint = (ShadowFrameLayout) rootView.findViewById(id);
            if (wordHint == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so bind also throws ClassCastException when
            // it is given a view that is not a ConstraintLayout.
            return new KaoyanRecitewordCalendarStatPartBinding((ConstraintLayout) rootView,
                    overviewRecyclerView, statNoPlanContainer, statRecyclerView, tabLayout,
                    toPlanSetting, wordHint);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException itself if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
