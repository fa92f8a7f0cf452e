/*
 * Gives typed access to the eleven required children of the mp4_teacher_info_view layout and to
 * its ConstraintLayout root. inflate creates the layout and passes the root to bind. bind looks up
 * each child by ID in alphabetical order of the IDs, stops at the first missing one, and otherwise
 * builds the binding through the constructor. Three children are held as plain View, so callers
 * get only View methods on them. The fields are final and fixed at bind time.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RatingBar;

import unnamed.ViewBinding2;

public final class Mp4TeacherInfoViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView teacherAvatar;

    @NonNull
    public final View teacherBarBg;

    @NonNull
    public final ImageView teacherBarIcon;

    @NonNull
    public final TextView teacherBarTitle;

    @NonNull
    public final TextView teacherBriefDesc;

    @NonNull
    public final View teacherContentBg;

    @NonNull
    public final TextView teacherDetail;

    @NonNull
    public final TextView teacherName;

    @NonNull
    public final View teacherNameDescDivider;

    @NonNull
    public final RatingBar teacherScore;

    @NonNull
    public final TextView teacherScoreText;

    /**
     * Stores the references unchecked; bind is the path that first proves each view exists.
     */
    public Mp4TeacherInfoViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView teacherAvatar,
            @NonNull View teacherBarBg, @NonNull ImageView teacherBarIcon, @NonNull TextView teacherBarTitle,
            @NonNull TextView teacherBriefDesc, @NonNull View teacherContentBg, @NonNull TextView teacherDetail,
            @NonNull TextView teacherName, @NonNull View teacherNameDescDivider, @NonNull RatingBar teacherScore,
            @NonNull TextView teacherScoreText) {
        this.rootView = rootView;
        this.teacherAvatar = teacherAvatar;
        this.teacherBarBg = teacherBarBg;
        this.teacherBarIcon = teacherBarIcon;
        this.teacherBarTitle = teacherBarTitle;
        this.teacherBriefDesc = teacherBriefDesc;
        this.teacherContentBg = teacherContentBg;
        this.teacherDetail = teacherDetail;
        this.teacherName = teacherName;
        this.teacherNameDescDivider = teacherNameDescDivider;
        this.teacherScore = teacherScore;
        this.teacherScoreText = teacherScoreText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Mp4TeacherInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root gets no parent layout params and stays
        // detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Mp4TeacherInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag stays false so inflate returns this layout's root rather than the
        // parent, with params generated by the parent. addView then attaches it when asked, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.mp4_teacher_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Mp4TeacherInfoViewBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // Because the lookups run in alphabetical ID order, when several children are missing the
        // one reported is the first alphabetically. For example, if teacher_detail and
        // teacher_score are both absent, the block exits with id equal to R.id.teacher_detail, and
        // teacher_score is never looked up.
        missingId: {
            id = R.id.teacher_avatar;
            // findViewById searches rootView and its descendants. It returns the variable's type,
            // so a view with this ID but of another class throws ClassCastException instead of
            // breaking out.
            ImageView teacherAvatar = rootView.findViewById(id);
            if (teacherAvatar == null) {
                break missingId;
            }

            id = R.id.teacher_bar_bg;
            View teacherBarBg = rootView.findViewById(id);
            if (teacherBarBg == null) {
                break missingId;
            }

            id = R.id.teacher_bar_icon;
            ImageView teacherBarIcon = rootView.findViewById(id);
            if (teacherBarIcon == null) {
                break missingId;
            }

            id = R.id.teacher_bar_title;
            TextView teacherBarTitle = rootView.findViewById(id);
            if (teacherBarTitle == null) {
                break missingId;
            }

            id = R.id.teacher_brief_desc;
            TextView teacherBriefDesc = rootView.findViewById(id);
            if (teacherBriefDesc == null) {
                break missingId;
            }

            id = R.id.teacher_content_bg;
            View teacherContentBg = rootView.findViewById(id);
            if (teacherContentBg == null) {
                break missingId;
            }

            id = R.id.teacher_detail;
            TextView teacherDetail = rootView.findViewById(id);
            if (teacherDetail == null) {
                break missingId;
            }

            id = R.id.teacher_name;
            TextView teacherName = rootView.findViewById(id);
            if (teacherName == null) {
                break missingId;
            }

            id = R.id.teacher_name_desc_divider;
            View teacherNameDescDivider = rootView.findViewById(id);
            if (teacherNameDescDivider == null) {
                break missingId;
            }

            id = R.id.teacher_score;
            // A view with this ID must be the RatingBar class imported above, or the assignment
            // fails with ClassCastException.
            RatingBar teacherScore = rootView.findViewById(id);
            if (teacherScore == null) {
                break missingId;
            }

            id = R.id.teacher_score_text;
            TextView teacherScoreText = rootView.findViewById(id);
            if (teacherScoreText == null) {
                break missingId;
            }

            // This is reached only after all eleven lookups succeed. The cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new Mp4TeacherInfoViewBinding((ConstraintLayout) rootView, teacherAvatar, teacherBarBg,
                    teacherBarIcon, teacherBarTitle, teacherBriefDesc, teacherContentBg, teacherDetail,
                    teacherName, teacherNameDescDivider, teacherScore, teacherScoreText);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
