/*
 * Binds the episode item layout R.layout.my_lecture_detail_episode_item_view, whose root is a
 * ShadowLayout3. inflate builds the tree, and bind looks up the title, time, icons, teacher avatar
 * and name, dividers, download status text and play status button by id. It also wraps the
 * included comment group in EpisodeListCommentGroupBinding. The root doubles as the shadowLayout
 * field. A missing required id stops binding with a NullPointerException naming the earliest one,
 * while a root of another type fails the cast instead.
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
import com.vallenix.android.ke.ui.PlayStatusButton;
import com.vallenix.android.ui.shadowlayout.ShadowLayout3;

import unnamed.ViewBinding2;

/**
 * “我的讲座”中的Episode Item布局
 */
public final class MyLectureDetailEpisodeItemViewBinding implements ViewBinding2 {
    /**
     * Same object as shadowLayout; getRoot returns it.
     */
    @NonNull
    public final ShadowLayout3 rootView;

    @NonNull
    public final View bottomDivider;

    /**
     * Binding of the included view with id comment_container, not the view itself.
     */
    @NonNull
    public final EpisodeListCommentGroupBinding commentContainer;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView episodeTime;

    @NonNull
    public final ImageView icon;

    /**
     * Filled from the root view by a cast rather than a lookup, so it needs no id of its own.
     */
    @NonNull
    public final ShadowLayout3 shadowLayout;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final TextView materialDownloadStatus;

    /**
     * The assignment from findViewById casts to PlayStatusButton. The element with id
     * play_status_button must therefore be that class or a subclass, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final PlayStatusButton playStatusButton;

    @NonNull
    public final ImageView teacherAvatar;

    @NonNull
    public final TextView teacherName;

    @NonNull
    public final TextView title;

    /**
     * Assigns each reference as given, without null checks; bind checks them before calling this.
     */
    public MyLectureDetailEpisodeItemViewBinding(@NonNull ShadowLayout3 rootView,
                                                  @NonNull View bottomDivider,
                                                  @NonNull EpisodeListCommentGroupBinding commentContainer,
                                                  @NonNull ConstraintLayout contentContainer,
                                                  @NonNull View divider,
                                                  @NonNull TextView episodeTime,
                                                  @NonNull ImageView icon,
                                                  @NonNull ShadowLayout3 shadowLayout,
                                                  @NonNull ImageView lockIcon,
                                                  @NonNull TextView materialDownloadStatus,
                                                  @NonNull PlayStatusButton playStatusButton,
                                                  @NonNull ImageView teacherAvatar,
                                                  @NonNull TextView teacherName,
                                                  @NonNull TextView title) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.commentContainer = commentContainer;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.episodeTime = episodeTime;
        this.icon = icon;
        this.shadowLayout = shadowLayout;
        this.lockIcon = lockIcon;
        this.materialDownloadStatus = materialDownloadStatus;
        this.playStatusButton = playStatusButton;
        this.teacherAvatar = teacherAvatar;
        this.teacherName = teacherName;
        this.title = title;
    }

    @Override
    @NonNull
    public ShadowLayout3 getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so no parent layout params reach the root.
     */
    @NonNull
    public static MyLectureDetailEpisodeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached. A given parent still shapes the root's layout params, and when
     * attachToParent is true the root is added by hand afterwards, which needs a non-null parent.
     */
    @NonNull
    public static MyLectureDetailEpisodeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_lecture_detail_episode_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from bottom_divider to title; when several are missing, the exception names
     * whichever comes first in that order.
     */
    @NonNull
    public static MyLectureDetailEpisodeItemViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.bottom_divider;
            View bottomDivider = rootView.findViewById(id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.comment_container;
            // Fetched as a plain View because it is an included layout; it is bound to its own
            // binding only after the null check.
            View commentContainer = rootView.findViewById(id);
            if (commentContainer == null) {
                break missingId;
            }
            EpisodeListCommentGroupBinding binding_commentContainer = EpisodeListCommentGroupBinding.bind(commentContainer);

            id = R.id.content_container;
            ConstraintLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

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

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // This field has no lookup. A root that is not a ShadowLayout3 throws
            // ClassCastException here, before lock_icon is checked.
            ShadowLayout3 shadowLayout = (ShadowLayout3) rootView;

            id = R.id.lock_icon;
            ImageView lockIcon = rootView.findViewById(id);
            if (lockIcon == null) {
                break missingId;
            }

            id = R.id.material_download_status;
            TextView materialDownloadStatus = rootView.findViewById(id);
            if (materialDownloadStatus == null) {
                break missingId;
            }

            id = R.id.play_status_button;
            PlayStatusButton playStatusButton = rootView.findViewById(id);
            if (playStatusButton == null) {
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

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; shadowLayout and the root are the
            // same cast object.
            return new MyLectureDetailEpisodeItemViewBinding((ShadowLayout3) rootView, bottomDivider,
                    binding_commentContainer, contentContainer, divider, episodeTime, icon, shadowLayout,
                    lockIcon, materialDownloadStatus, playStatusButton, teacherAvatar, teacherName, title);
        }
        // Turns the failed id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
