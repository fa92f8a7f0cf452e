/*
 * Binds the tag filter layout: a ConstraintLayout root with two TextViews, a LinearLayout, a plain
 * View, a nested ConstraintLayout, a NestedScrollView and an ImageView. inflate builds it from
 * R.layout.my_lecture_detail_tag_filter_view. bind resolves seven children by id in field order
 * and stops at the first absent one with a NullPointerException that carries its resource name.
 * rootContent is taken from the root rather than looked up, so the binding holds nine references
 * to eight views.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class MyLectureDetailTagFilterViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final LinearLayout filterContainer;

    @NonNull
    public final View maskView;

    @NonNull
    public final TextView reset;

    @NonNull
    public final ConstraintLayout resetAndConfirmContainer;

    /**
     * Same object as rootView; bind fills it by casting the root, so it never triggers the
     * missing-view error.
     */
    @NonNull
    public final ConstraintLayout rootContent;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView shade;

    public MyLectureDetailTagFilterViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView confirm,
            @NonNull LinearLayout filterContainer,
            @NonNull View maskView,
            @NonNull TextView reset,
            @NonNull ConstraintLayout resetAndConfirmContainer,
            @NonNull ConstraintLayout rootContent,
            @NonNull NestedScrollView scrollView,
            @NonNull ImageView shade) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.filterContainer = filterContainer;
        this.maskView = maskView;
        this.reset = reset;
        this.resetAndConfirmContainer = resetAndConfirmContainer;
        this.rootContent = rootContent;
        this.scrollView = scrollView;
        this.shade = shade;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyLectureDetailTagFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyLectureDetailTagFilterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so the returned binding wraps the filter
        // root whether or not it was added to parent.
        View root = inflater.inflate(R.layout.my_lecture_detail_tag_filter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyLectureDetailTagFilterViewBinding bind(@NonNull View rootView) {

        int id;
        // Every lookup assigns id first, so when a result is null the break leaves id pointing at
        // that view for the message below.
        missingId: {
            id = R.id.confirm;
            TextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.filter_container;
            // filterContainer is typed LinearLayout, so a view with this id of another class
            // throws ClassCastException here.
            LinearLayout filterContainer = rootView.findViewById(id);
            if (filterContainer == null) {
                break missingId;
            }

            id = R.id.mask_view;
            View maskView = rootView.findViewById(id);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.reset;
            TextView reset = rootView.findViewById(id);
            if (reset == null) {
                break missingId;
            }

            id = R.id.reset_and_confirm_container;
            ConstraintLayout resetAndConfirmContainer = rootView.findViewById(id);
            if (resetAndConfirmContainer == null) {
                break missingId;
            }

            // No id lookup: the root doubles as rootContent, and the only failure possible here is
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout rootContent = (ConstraintLayout) rootView;

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.shade;
            ImageView shade = rootView.findViewById(id);
            if (shade == null) {
                break missingId;
            }

            // rootView appears twice in this call, once cast as the root and once as rootContent,
            // so both fields point at one view.
            return new MyLectureDetailTagFilterViewBinding((ConstraintLayout) rootView, confirm, filterContainer, maskView, reset, resetAndConfirmContainer, rootContent, scrollView, shade);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
