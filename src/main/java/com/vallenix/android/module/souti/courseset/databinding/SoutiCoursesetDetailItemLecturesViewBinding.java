/*
 * Wraps the souti_courseset_detail_item_lectures_view layout, whose root is a LinearLayout, in a
 * binding with no child lookups. bind stores that same root in both rootView and layout. The two
 * fields are therefore one object, and views added to layout appear under getRoot.
 */
package com.vallenix.android.module.souti.courseset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.souti.courseset.R;

import unnamed.ViewBinding2;

public final class SoutiCoursesetDetailItemLecturesViewBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout;

    public SoutiCoursesetDetailItemLecturesViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiCoursesetDetailItemLecturesViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiCoursesetDetailItemLecturesViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the root, not the parent, reaches bind. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.souti_courseset_detail_item_lectures_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoutiCoursesetDetailItemLecturesViewBinding bind(@NonNull View rootView) {
        // With no ids to look up, a null root is the only case checked, so there is no
        // missing-view message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both casts throw ClassCastException if the root is not a LinearLayout.
        return new SoutiCoursesetDetailItemLecturesViewBinding((LinearLayout) rootView,
             (LinearLayout) rootView);
    }
}
