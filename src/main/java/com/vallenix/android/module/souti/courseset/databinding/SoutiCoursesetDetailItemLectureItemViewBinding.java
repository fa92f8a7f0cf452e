/*
 * Binds the souti_courseset_detail_item_lecture_item_view layout, a ConstraintLayout root with
 * eight children. These are join and watch RoundCornerButtons; title, time, play-status and
 * teacher-name TextViews; a teacher avatar ImageView; and a divider held as a plain View. Both
 * inflate overloads route through bind, which checks the eight ids in alphabetical field order and
 * stops at the first miss, throwing NullPointerException with its resource name. An instance from
 * inflate or bind therefore always has every field set, and getRoot returns the ConstraintLayout
 * for placement.
 */
package com.vallenix.android.module.souti.courseset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.courseset.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SoutiCoursesetDetailItemLectureItemViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerButton joinBtn;

    @NonNull
    public final View lectureInfoDivider;

    @NonNull
    public final TextView lecturePlayStatus;

    @NonNull
    public final ImageView lectureTeacherAvatar;

    @NonNull
    public final TextView lectureTeacherName;

    @NonNull
    public final TextView lectureTime;

    @NonNull
    public final TextView lectureTitle;

    @NonNull
    public final RoundCornerButton watchBtn;

    /**
     * Takes the views as given without checking them; only bind verifies that each one exists.
     */
    public SoutiCoursesetDetailItemLectureItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundCornerButton joinBtn, @NonNull View lectureInfoDivider,
            @NonNull TextView lecturePlayStatus, @NonNull ImageView lectureTeacherAvatar,
            @NonNull TextView lectureTeacherName, @NonNull TextView lectureTime,
            @NonNull TextView lectureTitle, @NonNull RoundCornerButton watchBtn) {
        this.rootView = rootView;
        this.joinBtn = joinBtn;
        this.lectureInfoDivider = lectureInfoDivider;
        this.lecturePlayStatus = lecturePlayStatus;
        this.lectureTeacherAvatar = lectureTeacherAvatar;
        this.lectureTeacherName = lectureTeacherName;
        this.lectureTime = lectureTime;
        this.lectureTitle = lectureTitle;
        this.watchBtn = watchBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiCoursesetDetailItemLectureItemViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, giving a root with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiCoursesetDetailItemLectureItemViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root that bind expects.
        // Attaching is then done with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.souti_courseset_detail_item_lecture_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoutiCoursesetDetailItemLectureItemViewBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so after a break id identifies the first missing
        // view. For example, if only lecture_time is absent, the first five lookups succeed and
        // the error names lecture_time.
        missingId: {
            id = R.id.join_btn;
            RoundCornerButton joinBtn = rootView.findViewById(id);
            if (joinBtn == null) {
                break missingId;
            }

            id = R.id.lecture_info_divider;
            // The divider is found as a plain View, so any widget type with this id satisfies the
            // lookup.
            View lectureInfoDivider = rootView.findViewById(id);
            if (lectureInfoDivider == null) {
                break missingId;
            }

            id = R.id.lecture_play_status;
            TextView lecturePlayStatus = rootView.findViewById(id);
            if (lecturePlayStatus == null) {
                break missingId;
            }

            id = R.id.lecture_teacher_avatar;
            ImageView lectureTeacherAvatar = rootView.findViewById(id);
            if (lectureTeacherAvatar == null) {
                break missingId;
            }

            id = R.id.lecture_teacher_name;
            TextView lectureTeacherName = rootView.findViewById(id);
            if (lectureTeacherName == null) {
                break missingId;
            }

            id = R.id.lecture_time;
            TextView lectureTime = rootView.findViewById(id);
            if (lectureTime == null) {
                break missingId;
            }

            id = R.id.lecture_title;
            TextView lectureTitle = rootView.findViewById(id);
            if (lectureTitle == null) {
                break missingId;
            }

            id = R.id.watch_btn;
            RoundCornerButton watchBtn = rootView.findViewById(id);
            if (watchBtn == null) {
                break missingId;
            }

            return new SoutiCoursesetDetailItemLectureItemViewBinding((ConstraintLayout) rootView,
                    joinBtn, lectureInfoDivider, lecturePlayStatus, lectureTeacherAvatar,
                    lectureTeacherName, lectureTime, lectureTitle, watchBtn);
        }
        // The resource name is looked up only on failure, so the success path does nothing but the
        // id lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
