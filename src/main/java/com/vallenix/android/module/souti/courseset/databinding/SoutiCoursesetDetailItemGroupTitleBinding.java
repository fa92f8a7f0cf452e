/*
 * Binds the souti_courseset_detail_item_group_title layout, a FrameLayout root holding one
 * TextView, so callers can set the group title text directly. inflate feeds the inflated root to
 * bind, which throws NullPointerException naming group_title if that view is absent.
 */
package com.vallenix.android.module.souti.courseset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.souti.courseset.R;

import unnamed.ViewBinding2;

public final class SoutiCoursesetDetailItemGroupTitleBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView groupTitle;

    public SoutiCoursesetDetailItemGroupTitleBinding(@NonNull FrameLayout rootView,
            @NonNull TextView groupTitle) {
        this.rootView = rootView;
        this.groupTitle = groupTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiCoursesetDetailItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiCoursesetDetailItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the root comes back rather than the parent. If attachToParent is
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.souti_courseset_detail_item_group_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoutiCoursesetDetailItemGroupTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.group_title;
            TextView groupTitle = rootView.findViewById(id);
            if (groupTitle == null) {
                break missingId;
            }

            // The root is cast to FrameLayout to match the field type; a root of another type
            // throws ClassCastException.
            return new SoutiCoursesetDetailItemGroupTitleBinding((FrameLayout) rootView, groupTitle);
        }
        // Reached only when groupTitle was not found, so id here is always R.id.group_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
