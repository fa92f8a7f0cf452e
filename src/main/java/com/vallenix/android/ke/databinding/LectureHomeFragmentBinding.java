/*
 * Wraps the inflated lecture home layout in an object that holds a typed reference to each named
 * child, so callers reach views through fields instead of repeated lookups. An instance comes from
 * one of the inflate methods, which inflate the lecture_home_fragment layout and pass the result
 * to bind, or from calling bind directly on a tree that is already inflated. bind looks up every
 * required child by id in a fixed order and then either builds the object or throws. Every field
 * is final and is set once in the constructor.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.common.ui.EmptyView;
import com.vallenix.android.ke.R;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.ViewBinding2;

public final class LectureHomeFragmentBinding implements ViewBinding2 {
    /**
     * Top of the tree, typed as CoordinatorLayout because bind casts the view it receives to that
     * class.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final ImageView allCourseBtn;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Same object as root, because bind fills both from the cast rootView instead of an id lookup.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Found under the id empty and typed as EmptyView, so the id alone does not decide the class;
     * each layout's own bind decides it.
     */
    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final TextView location;

    @NonNull
    public final ImageView memberLectureBtn;

    @NonNull
    public final ImageView myLectureEntryBtn;

    @NonNull
    public final ImageView searchLectureBtn;

    @NonNull
    public final ConstraintLayout stickyHeader;

    @NonNull
    public final ConstraintLayout tabContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View tabShadow;

    @NonNull
    public final TextView title;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores each reference as given, with no checks of its own; the non-null state comes from
     * bind, which calls this only after every lookup succeeded.
     */
    public LectureHomeFragmentBinding(@NonNull CoordinatorLayout root, @NonNull ImageView allCourseBtn,
            @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull EmptyView emptyView, @NonNull TextView location, @NonNull ImageView memberLectureBtn,
            @NonNull ImageView myLectureEntryBtn, @NonNull ImageView searchLectureBtn,
            @NonNull ConstraintLayout stickyHeader, @NonNull ConstraintLayout tabContainer,
            @NonNull TabLayout tabLayout, @NonNull View tabShadow, @NonNull TextView title,
            @NonNull ViewPager viewPager) {
        this.root = root;
        this.allCourseBtn = allCourseBtn;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyView = emptyView;
        this.location = location;
        this.memberLectureBtn = memberLectureBtn;
        this.myLectureEntryBtn = myLectureEntryBtn;
        this.searchLectureBtn = searchLectureBtn;
        this.stickyHeader = stickyHeader;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.tabShadow = tabShadow;
        this.title = title;
        this.viewPager = viewPager;
    }

    /**
     * Narrows the interface's return type to CoordinatorLayout, so callers can use coordinator
     * methods without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the returned root is detached and the caller
     * must place it in a hierarchy.
     */
    @NonNull
    public static LectureHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always calls LayoutInflater with attachToRoot false and adds the view afterwards, because
     * attaching inside inflate would return the parent instead of the layout's own root, and bind
     * needs that root.
     */
    @NonNull
    public static LectureHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lecture_home_fragment, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in the order written, and the first one not found ends the labelled block
     * with id still holding its resource id, so later lookups never run. For example, if both
     * tab_layout and view_pager are absent, the message names only tab_layout.
     */
    @NonNull
    public static LectureHomeFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // The only way out of this block other than the return is a break, so control reaches the
        // throw below only when a lookup failed.
        missingId: {
            id = R.id.all_course_btn;
            ImageView allCourseBtn = rootView.findViewById(id);
            if (allCourseBtn == null) {
                break missingId;
            }

            id = R.id.appbar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            // A cast rather than a lookup, so a root that is not a CoordinatorLayout fails here
            // with ClassCastException, not with the missing-view error.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.empty;
            EmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.location;
            TextView location = rootView.findViewById(id);
            if (location == null) {
                break missingId;
            }

            id = R.id.member_lecture_btn;
            ImageView memberLectureBtn = rootView.findViewById(id);
            if (memberLectureBtn == null) {
                break missingId;
            }

            id = R.id.my_lecture_entry_btn;
            ImageView myLectureEntryBtn = rootView.findViewById(id);
            if (myLectureEntryBtn == null) {
                break missingId;
            }

            id = R.id.search_lecture_btn;
            ImageView searchLectureBtn = rootView.findViewById(id);
            if (searchLectureBtn == null) {
                break missingId;
            }

            id = R.id.sticky_header;
            ConstraintLayout stickyHeader = rootView.findViewById(id);
            if (stickyHeader == null) {
                break missingId;
            }

            id = R.id.tab_container;
            ConstraintLayout tabContainer = rootView.findViewById(id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tab_shadow;
            View tabShadow = rootView.findViewById(id);
            if (tabShadow == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null; rootView is passed both as
            // root and as coordinatorLayout.
            return new LectureHomeFragmentBinding((CoordinatorLayout) rootView, allCourseBtn,
                    appBarLayout, coordinatorLayout, emptyView, location, memberLectureBtn,
                    myLectureEntryBtn, searchLectureBtn, stickyHeader, tabContainer, tabLayout,
                    tabShadow, title, viewPager);
        }
        // getResourceName gives the id's package:type/entry form for the message, and it throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
