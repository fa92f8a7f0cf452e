/*
 * Holds typed references to the views of the reciteword home activity layout, so callers get each
 * view from a field instead of a lookup. Callers get an instance in one of two ways: inflate
 * builds the layout and hands its root to bind, or they call bind directly on a root that is
 * already inflated. bind resolves the required ids in a fixed order. It wraps three containers in
 * their own binding classes, so their inner views are reached as nested fields. It stops at the
 * first id it cannot find and throws, naming that id's resource.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.home.view.MiniCalendar;

import unnamed.ViewBinding2;

/**
 * The fields are immutable and set once in the constructor, and none may be null; bind enforces
 * this by checking each lookup before it constructs the object.
 */
public final class KaoyanRecitewordHomeActivityBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView checkInDays;

    @NonNull
    public final RecyclerView easyLearn;

    @NonNull
    public final View guideLoc;

    @NonNull
    public final ImageView headerBg;

    @NonNull
    public final MiniCalendar miniCalendar;

    /**
     * This is not a raw view but the binding of the no-plan card, so callers reach avatars,
     * editPlan and studyCnt through this field.
     */
    @NonNull
    public final KaoyanRecitewordHomeCardWithoutPlanBinding noPlanContainer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView todayCheck;

    @NonNull
    public final View topBar;

    @NonNull
    public final KaoyanRecitewordHomeCardWordBottomBinding wordBottomContainer;

    @NonNull
    public final KaoyanRecitewordHomeCardWordBinding wordContainer;

    /**
     * Only stores what it is given and performs no lookup or check, so a caller other than bind
     * must supply the matching, non-null views.
     */
    public KaoyanRecitewordHomeActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView checkInDays, @NonNull RecyclerView easyLearn,
            @NonNull View guideLoc, @NonNull ImageView headerBg, @NonNull MiniCalendar miniCalendar,
            @NonNull KaoyanRecitewordHomeCardWithoutPlanBinding noPlanContainer,
            @NonNull NestedScrollView scrollView, @NonNull TitleBar titleBar,
            @NonNull TextView todayCheck, @NonNull View topBar,
            @NonNull KaoyanRecitewordHomeCardWordBottomBinding wordBottomContainer,
            @NonNull KaoyanRecitewordHomeCardWordBinding wordContainer) {
        this.rootView = rootView;
        this.checkInDays = checkInDays;
        this.easyLearn = easyLearn;
        this.guideLoc = guideLoc;
        this.headerBg = headerBg;
        this.miniCalendar = miniCalendar;
        this.noPlanContainer = noPlanContainer;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.todayCheck = todayCheck;
        this.topBar = topBar;
        this.wordBottomContainer = wordBottomContainer;
        this.wordContainer = wordContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the layout_ attributes on the layout's root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build LayoutParams for that container;
        // attaching is done separately by addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_home_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The fresh root is checked at once, so a layout that lacks a required id fails here
        // rather than at first use.
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordHomeActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step assigns id before its lookup, so a break carries that id out of the block. For
        // example, if check_in_days and easy_learn resolve but guide_loc does not, the break
        // leaves id equal to R.id.guide_loc and later ids are never checked.
        missingId: {
            id = R.id.check_in_days;
            TextView checkInDays = rootView.findViewById(id);
            if (checkInDays == null) {
                break missingId;
            }

            id = R.id.easy_learn;
            RecyclerView easyLearn = rootView.findViewById(id);
            if (easyLearn == null) {
                break missingId;
            }

            id = R.id.guide_loc;
            View guideLoc = rootView.findViewById(id);
            if (guideLoc == null) {
                break missingId;
            }

            id = R.id.header_bg;
            ImageView headerBg = rootView.findViewById(id);
            if (headerBg == null) {
                break missingId;
            }

            id = R.id.mini_calendar;
            MiniCalendar miniCalendar = rootView.findViewById(id);
            if (miniCalendar == null) {
                break missingId;
            }

            id = R.id.no_plan_container;
            View noPlanContainer = rootView.findViewById(id);
            if (noPlanContainer == null) {
                break missingId;
            }
            // The nested bind runs at once and throws its own exception for a missing inner view,
            // which propagates unchanged. Because it runs before scroll_view is checked, a gap
            // inside the card is reported ahead of any later outer gap.
            KaoyanRecitewordHomeCardWithoutPlanBinding binding_noPlanContainer = KaoyanRecitewordHomeCardWithoutPlanBinding.bind(noPlanContainer);

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.today_check;
            TextView todayCheck = rootView.findViewById(id);
            if (todayCheck == null) {
                break missingId;
            }

            id = R.id.top_bar;
            View topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.word_bottom_container;
            View wordBottomContainer = rootView.findViewById(id);
            if (wordBottomContainer == null) {
                break missingId;
            }
            KaoyanRecitewordHomeCardWordBottomBinding binding_wordBottomContainer = KaoyanRecitewordHomeCardWordBottomBinding.bind(wordBottomContainer);

            id = R.id.word_container;
            View wordContainer = rootView.findViewById(id);
            if (wordContainer == null) {
                break missingId;
            }
            KaoyanRecitewordHomeCardWordBinding binding_wordContainer = KaoyanRecitewordHomeCardWordBinding.bind(wordContainer);

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException even when every id resolved.
            return new KaoyanRecitewordHomeActivityBinding((ConstraintLayout) rootView,
                    checkInDays, easyLearn, guideLoc, headerBg, miniCalendar,
                    binding_noPlanContainer, scrollView, titleBar, todayCheck, topBar,
                    binding_wordBottomContainer, binding_wordContainer);
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry, so the
        // exception message names the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
