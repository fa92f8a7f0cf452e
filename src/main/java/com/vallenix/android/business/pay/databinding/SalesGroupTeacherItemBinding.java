/*
 * Holds typed references to the sales_group_teacher_item layout, whose ConstraintLayout root
 * contains an all_teacher text, an avatar image, a name text and a tag text. inflate builds the
 * tree and delegates to bind. bind looks up the four children in that order and passes them to the
 * constructor, or throws a NullPointerException naming the first missing id.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class SalesGroupTeacherItemBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView allTeacher;
    @NonNull
    public final ImageView teacherAvatar;
    @NonNull
    public final TextView teacherName;
    @NonNull
    public final TextView teacherTag;

    /**
     * Only stores the views and does not check them, so code calling it directly must supply
     * non-null views of this layout.
     */
    public SalesGroupTeacherItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView allTeacher,
        @NonNull ImageView teacherAvatar,
        @NonNull TextView teacherName,
        @NonNull TextView teacherTag
    ) {
        this.rootView = rootView;
        this.allTeacher = allTeacher;
        this.teacherAvatar = teacherAvatar;
        this.teacherName = teacherName;
        this.teacherTag = teacherTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesGroupTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for the root's layout params; attaching happens
     * here when attachToParent is true, and then parent must not be null.
     */
    @NonNull
    public static SalesGroupTeacherItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.sales_group_teacher_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesGroupTeacherItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.all_teacher;
            TextView allTeacher = rootView.findViewById(id);
            if (allTeacher == null) {
                break missingId;
            }

            id = R.id.teacher_avatar;
            ImageView teacherAvatar = rootView.findViewById(id);
            if (teacherAvatar == null) {
                break missingId;
            }

            id = R.id.teacher_name;
            TextView teacherName = rootView.findViewById(id);
            if (teacherName == null) {
                break missingId;
            }

            id = R.id.teacher_tag;
            TextView teacherTag = rootView.findViewById(id);
            if (teacherTag == null) {
                break missingId;
            }

            // Reached when all four lookups returned views; a root of a type other than
            // ConstraintLayout fails the cast at this point.
            return new SalesGroupTeacherItemBinding(
                (ConstraintLayout) rootView,
                allTeacher,
                teacherAvatar,
                teacherName,
                teacherTag
            );
        }
        // If teacher_name is absent, id is R.id.teacher_name here and the message ends with that
        // id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
