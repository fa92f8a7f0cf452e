/*
 * Binds the sticky header layout to its ConstraintLayout root, an arrow ImageView, a nested
 * ConstraintLayout and three TextViews. inflate builds it from
 * R.layout.my_lecture_detail_sticky_header, and bind resolves the five children in a fixed order.
 * A caller either gets every reference non-null or a NullPointerException naming the first absent
 * id.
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

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class MyLectureDetailStickyHeaderBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView stickyHeaderArrow;

    @NonNull
    public final ConstraintLayout stickyHeaderContent;

    @NonNull
    public final TextView stickyHeaderCount;

    @NonNull
    public final TextView stickyHeaderSubTitle;

    @NonNull
    public final TextView stickyHeaderTitle;

    /**
     * Takes the views as given with no checks; going through bind or inflate is what ensures none
     * is null.
     */
    public MyLectureDetailStickyHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView stickyHeaderArrow,
            @NonNull ConstraintLayout stickyHeaderContent,
            @NonNull TextView stickyHeaderCount,
            @NonNull TextView stickyHeaderSubTitle,
            @NonNull TextView stickyHeaderTitle) {
        this.rootView = rootView;
        this.stickyHeaderArrow = stickyHeaderArrow;
        this.stickyHeaderContent = stickyHeaderContent;
        this.stickyHeaderCount = stickyHeaderCount;
        this.stickyHeaderSubTitle = stickyHeaderSubTitle;
        this.stickyHeaderTitle = stickyHeaderTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyLectureDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyLectureDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so inflation can build the root's layout params; attaching is
        // left to the addView below.
        View root = inflater.inflate(R.layout.my_lecture_detail_sticky_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyLectureDetailStickyHeaderBinding bind(@NonNull View rootView) {

        int id;
        // Lookups are ordered arrow, content, count, sub title, title, and the first null one
        // exits this block with its id kept for the message.
        missingId: {
            id = R.id.sticky_header_arrow;
            ImageView stickyHeaderArrow = rootView.findViewById(id);
            if (stickyHeaderArrow == null) {
                break missingId;
            }

            id = R.id.sticky_header_content;
            // Unlike the root, this ConstraintLayout is resolved by id, and a view with this id of
            // another class throws ClassCastException at this assignment.
            ConstraintLayout stickyHeaderContent = rootView.findViewById(id);
            if (stickyHeaderContent == null) {
                break missingId;
            }

            id = R.id.sticky_header_count;
            TextView stickyHeaderCount = rootView.findViewById(id);
            if (stickyHeaderCount == null) {
                break missingId;
            }

            id = R.id.sticky_header_sub_title;
            TextView stickyHeaderSubTitle = rootView.findViewById(id);
            if (stickyHeaderSubTitle == null) {
                break missingId;
            }

            id = R.id.sticky_header_title;
            TextView stickyHeaderTitle = rootView.findViewById(id);
            if (stickyHeaderTitle == null) {
                break missingId;
            }

            // The root is cast, not looked up, so the layout's top element must be a
            // ConstraintLayout.
            return new MyLectureDetailStickyHeaderBinding((ConstraintLayout) rootView, stickyHeaderArrow, stickyHeaderContent, stickyHeaderCount, stickyHeaderSubTitle, stickyHeaderTitle);
        }
        // getResourceName converts the int id into its entry name for the message; this runs only
        // after some lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
