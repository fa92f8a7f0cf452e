/*
 * Binds the tag group layout: a ConstraintLayout root, a RecyclerView and a TextView. inflate
 * builds it from R.layout.my_lecture_detail_tag_group_view, and bind resolves the two children,
 * throwing a NullPointerException with the resource name of the first one missing.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class MyLectureDetailTagGroupViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tagGroupName;

    public MyLectureDetailTagGroupViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tagGroupName) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tagGroupName = tagGroupName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyLectureDetailTagGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyLectureDetailTagGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so bind always gets the group
        // root; the parent otherwise only shapes its layout params.
        View root = inflater.inflate(R.layout.my_lecture_detail_tag_group_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyLectureDetailTagGroupViewBinding bind(@NonNull View rootView) {

        int id;
        // recycler_view is checked before tag_group_name, so when both are absent only
        // recycler_view is reported.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tag_group_name;
            TextView tagGroupName = rootView.findViewById(id);
            if (tagGroupName == null) {
                break missingId;
            }

            // Both lookups passed; the cast requires the layout root to be a ConstraintLayout.
            return new MyLectureDetailTagGroupViewBinding((ConstraintLayout) rootView, recyclerView, tagGroupName);
        }
        // id holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
