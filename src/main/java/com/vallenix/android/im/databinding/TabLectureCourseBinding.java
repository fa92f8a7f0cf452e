package com.vallenix.android.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

import unnamed.ViewBinding2;

/**
 * Binding for tab_lecture_course: one tab a lecture course, the layout's root itself.
 */
public final class TabLectureCourseBinding implements ViewBinding2 {
    @NonNull
    public final TabLayout rootView;

    public TabLectureCourseBinding(@NonNull TabLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TabLayout getRoot() {
        return rootView;
    }

    /** The root is cast, not looked up: the layout is the tab bar alone. */
    @NonNull
    public static TabLectureCourseBinding bind(@NonNull View rootView) {
        return new TabLectureCourseBinding((TabLayout) rootView);
    }
}
