/*
 * Binds the calendar screen layout: a ConstraintLayout root holding a title bar, a top bar view, a
 * scroll view, a frame container and four included sections that each get their own binding. bind
 * looks up every child in turn. For an included section it first finds the section's root by ID
 * and then hands that view to the section binding's own bind, so a missing child inside a section
 * raises that section's exception rather than this one's. The result is a tree of bindings that
 * callers walk through fields such as calendarPart and statPart.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordCalendarActivityBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * These nested fields hold other binding objects rather than views, so their children are
     * reached as, for example, calendarPart.calendar.
     */
    @NonNull
    public final KaoyanRecitewordCalendarShareBottomPartBinding bottomSharePart;
    @NonNull
    public final KaoyanRecitewordCalendarCalendarPartBinding calendarPart;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final KaoyanRecitewordCalendarStatPartBinding statPart;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final View topBar;
    @NonNull
    public final KaoyanRecitewordCalendarShareTopPartBinding topSharePart;

    public KaoyanRecitewordCalendarActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull KaoyanRecitewordCalendarShareBottomPartBinding bottomSharePart,
            @NonNull KaoyanRecitewordCalendarCalendarPartBinding calendarPart,
            @NonNull FrameLayout content, @NonNull NestedScrollView scrollView,
            @NonNull KaoyanRecitewordCalendarStatPartBinding statPart,
            @NonNull TitleBar titleBar, @NonNull View topBar,
            @NonNull KaoyanRecitewordCalendarShareTopPartBinding topSharePart) {

        this.rootView = rootView;
        this.bottomSharePart = bottomSharePart;
        this.calendarPart = calendarPart;
        this.content = content;
        this.scrollView = scrollView;
        this.statPart = statPart;
        this.titleBar = titleBar;
        this.topBar = topBar;
        this.topSharePart = topSharePart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordCalendarActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordCalendarActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at inflation. Attachment, when requested, is
        // done afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_calendar_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordCalendarActivityBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // Each included section is found by ID first; if it is absent, the block exits with id
            // still naming that section.
            id = R.id.bottom_share_part;
            View bottomSharePart = rootView.findViewById(id);
            if (bottomSharePart == null) {
                break missingId;
            }
            // Delegating to the section's bind validates that section's own children; the
            // ShareBottomPart binding checks none beyond its root.
            KaoyanRecitewordCalendarShareBottomPartBinding bottomSharePartBinding = KaoyanRecitewordCalendarShareBottomPartBinding.bind(
                    bottomSharePart);

            // The calendar section is found under calendar_container, so the field name and the ID
            // differ.
            id = R.id.calendar_container;
            View calendarPart = rootView.findViewById(id);
            if (calendarPart == null) {
                break missingId;
            }
            KaoyanRecitewordCalendarCalendarPartBinding calendarPartBinding = KaoyanRecitewordCalendarCalendarPartBinding.bind(
                    calendarPart);

            id = R.id.content;
            FrameLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // Like the calendar section, the stat section is looked up as stat_container.
            id = R.id.stat_container;
            View statPart = rootView.findViewById(id);
            if (statPart == null) {
                break missingId;
            }
            KaoyanRecitewordCalendarStatPartBinding statPartBinding = KaoyanRecitewordCalendarStatPartBinding.bind(
                    statPart);

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // topBar is kept as a plain View because only its presence is checked; no subclass is
            // required.
            id = R.id.top_bar;
            View topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.top_share_part;
            View topSharePart = rootView.findViewById(id);
            if (topSharePart == null) {
                break missingId;
            }
            KaoyanRecitewordCalendarShareTopPartBinding topSharePartBinding = KaoyanRecitewordCalendarShareTopPartBinding.bind(
                    topSharePart);

            // Reached only after all eight lookups and the four section binds succeed; the root
            // must be a ConstraintLayout for the cast.
            return new KaoyanRecitewordCalendarActivityBinding((ConstraintLayout) rootView,
                    bottomSharePartBinding, calendarPartBinding, content, scrollView, statPartBinding,
                    titleBar, topBar, topSharePartBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
