/*
 * Binds one row of the live list: a ConstraintLayout root, a divider View, four TextViews, a
 * PlayStatusButton and a SelectableRoundedImageView. inflate builds the row from
 * R.layout.my_lecture_detail_live_list_item_view and hands it to bind. bind resolves seven
 * children by id and throws naming the first one absent. itemContainer is not looked up but taken
 * from the root, so the binding has nine fields over eight distinct views.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.ui.PlayStatusButton;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MyLectureDetailLiveListItemViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView episodeTime;

    /**
     * Always the same object as rootView; bind assigns it from the root by cast, so changes
     * through either field affect one view.
     */
    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final TextView materialDownloadStatus;

    @NonNull
    public final PlayStatusButton playStatusButton;

    @NonNull
    public final SelectableRoundedImageView teacherAvatar;

    @NonNull
    public final TextView teacherName;

    @NonNull
    public final TextView title;

    public MyLectureDetailLiveListItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull TextView episodeTime,
            @NonNull ConstraintLayout itemContainer,
            @NonNull TextView materialDownloadStatus,
            @NonNull PlayStatusButton playStatusButton,
            @NonNull SelectableRoundedImageView teacherAvatar,
            @NonNull TextView teacherName,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.divider = divider;
        this.episodeTime = episodeTime;
        this.itemContainer = itemContainer;
        this.materialDownloadStatus = materialDownloadStatus;
        this.playStatusButton = playStatusButton;
        this.teacherAvatar = teacherAvatar;
        this.teacherName = teacherName;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyLectureDetailLiveListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyLectureDetailLiveListItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView runs only when attachToParent is true, so bind gets
        // the row root in both cases.
        View root = inflater.inflate(R.layout.my_lecture_detail_live_list_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyLectureDetailLiveListItemViewBinding bind(@NonNull View rootView) {

        int id;
        // The labeled block holds all the lookups; any null breaks to the throw with id still
        // holding the id of the lookup that failed.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.episode_time;
            TextView episodeTime = rootView.findViewById(id);
            if (episodeTime == null) {
                break missingId;
            }

            // No lookup here and id is left unchanged, so this step cannot reach the error path; a
            // root that is not a ConstraintLayout throws ClassCastException instead.
            ConstraintLayout itemContainer = (ConstraintLayout) rootView;

            id = R.id.material_download_status;
            TextView materialDownloadStatus = rootView.findViewById(id);
            if (materialDownloadStatus == null) {
                break missingId;
            }

            id = R.id.play_status_button;
            // PlayStatusButton here, and SelectableRoundedImageView below, are cast on assignment,
            // so a view with the right id but the wrong class throws ClassCastException rather
            // than a missing-view error.
            PlayStatusButton playStatusButton = rootView.findViewById(id);
            if (playStatusButton == null) {
                break missingId;
            }

            id = R.id.teacher_avatar;
            SelectableRoundedImageView teacherAvatar = rootView.findViewById(id);
            if (teacherAvatar == null) {
                break missingId;
            }

            id = R.id.teacher_name;
            TextView teacherName = rootView.findViewById(id);
            if (teacherName == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new MyLectureDetailLiveListItemViewBinding((ConstraintLayout) rootView, divider, episodeTime, itemContainer, materialDownloadStatus, playStatusButton, teacherAvatar, teacherName, title);
        }
        // Only the first missing view is reported; for example, without divider the message names
        // divider even if later views are absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
