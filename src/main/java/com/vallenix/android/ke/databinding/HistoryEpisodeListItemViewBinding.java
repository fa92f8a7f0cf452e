/*
 * Gives typed access to the views of the history_episode_list_item_view layout so callers can
 * reach them without repeated lookups. The two inflate overloads build the layout from its
 * resource and pass the result to bind. bind looks up each required child by id and wraps the
 * comment_container child in its own EpisodeListCommentGroupBinding before it calls the
 * constructor. Every field is final and set once, so a binding always reflects the one view tree
 * it was built from. If a required child is absent, bind throws instead of returning a partly
 * filled binding.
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

public final class HistoryEpisodeListItemViewBinding implements ViewBinding2 {
    /**
     * This is the same object bind received, cast to ConstraintLayout, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView blueBar;

    /**
     * This is a nested binding rather than a raw view: bind wraps the view under comment_container
     * with EpisodeListCommentGroupBinding.bind, so its children are reached through this object.
     */
    @NonNull
    public final EpisodeListCommentGroupBinding commentContainer;

    @NonNull
    public final ImageView contentArrow;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final TextView contentCourse;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView episodeTime;

    /**
     * bind casts the view found under item_container to ShadowLayout3. A layout that declares
     * another view class there fails with ClassCastException rather than the missing-view
     * exception.
     */
    @NonNull
    public final ShadowLayout3 itemContainer;

    @NonNull
    public final TextView materialDownloadStatus;

    @NonNull
    public final PlayStatusButton playStatusButton;

    @NonNull
    public final ImageView teacherAvatar;

    @NonNull
    public final TextView teacherName;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topDivider;

    public HistoryEpisodeListItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView blueBar, @NonNull EpisodeListCommentGroupBinding commentContainer,
            @NonNull ImageView contentArrow, @NonNull ConstraintLayout contentContainer,
            @NonNull TextView contentCourse, @NonNull TextView contentTitle,
            @NonNull View divider, @NonNull TextView episodeTime,
            @NonNull ShadowLayout3 itemContainer, @NonNull TextView materialDownloadStatus,
            @NonNull PlayStatusButton playStatusButton, @NonNull ImageView teacherAvatar,
            @NonNull TextView teacherName, @NonNull TextView time, @NonNull TextView title,
            @NonNull View topDivider) {
        this.rootView = rootView;
        this.blueBar = blueBar;
        this.commentContainer = commentContainer;
        this.contentArrow = contentArrow;
        this.contentContainer = contentContainer;
        this.contentCourse = contentCourse;
        this.contentTitle = contentTitle;
        this.divider = divider;
        this.episodeTime = episodeTime;
        this.itemContainer = itemContainer;
        this.materialDownloadStatus = materialDownloadStatus;
        this.playStatusButton = playStatusButton;
        this.teacherAvatar = teacherAvatar;
        this.teacherName = teacherName;
        this.time = time;
        this.title = title;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container. The returned
     * tree is detached, and the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static HistoryEpisodeListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout's own root, which bind
     * needs, rather than the parent. The parent is still used to build matching layout params.
     * Attaching is then done with addView, so attachToParent true requires a non-null parent.
     */
    @NonNull
    public static HistoryEpisodeListItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.history_episode_list_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the required ids, because findViewById searches the
     * given view and its descendants. The root itself must be a ConstraintLayout, or the final
     * cast throws ClassCastException.
     */
    @NonNull
    public static HistoryEpisodeListItemViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in a fixed order, and id is reassigned before each one so that a break
            // reports the view that was actually missing. For example, if both teacher_name and
            // title are absent, the message names teacher_name because it is checked first.
            id = R.id.blue_bar;
            ImageView blueBar = (ImageView) rootView.findViewById(id);
            if (blueBar == null) {
                break missingId;
            }

            id = R.id.comment_container;
            View commentContainer = rootView.findViewById(id);
            if (commentContainer == null) {
                break missingId;
            }
            // The wrapping happens only after the null check, so a missing include is reported
            // under comment_container. Lookups of its own children take place inside
            // EpisodeListCommentGroupBinding.bind.
            EpisodeListCommentGroupBinding binding_commentContainer = EpisodeListCommentGroupBinding.bind(commentContainer);

            id = R.id.content_arrow;
            ImageView contentArrow = (ImageView) rootView.findViewById(id);
            if (contentArrow == null) {
                break missingId;
            }

            id = R.id.content_container;
            ConstraintLayout contentContainer = (ConstraintLayout) rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.content_course;
            TextView contentCourse = (TextView) rootView.findViewById(id);
            if (contentCourse == null) {
                break missingId;
            }

            id = R.id.content_title;
            TextView contentTitle = (TextView) rootView.findViewById(id);
            if (contentTitle == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.episode_time;
            TextView episodeTime = (TextView) rootView.findViewById(id);
            if (episodeTime == null) {
                break missingId;
            }

            id = R.id.item_container;
            ShadowLayout3 itemContainer = (ShadowLayout3) rootView.findViewById(id);
            if (itemContainer == null) {
                break missingId;
            }

            id = R.id.material_download_status;
            TextView materialDownloadStatus = (TextView) rootView.findViewById(id);
            if (materialDownloadStatus == null) {
                break missingId;
            }

            id = R.id.play_status_button;
            PlayStatusButton playStatusButton = (PlayStatusButton) rootView.findViewById(id);
            if (playStatusButton == null) {
                break missingId;
            }

            id = R.id.teacher_avatar;
            ImageView teacherAvatar = (ImageView) rootView.findViewById(id);
            if (teacherAvatar == null) {
                break missingId;
            }

            id = R.id.teacher_name;
            TextView teacherName = (TextView) rootView.findViewById(id);
            if (teacherName == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = (TextView) rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = rootView.findViewById(id);
            if (topDivider == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The root is cast here instead of
            // being looked up by id.
            return new HistoryEpisodeListItemViewBinding((ConstraintLayout) rootView, blueBar,
                    binding_commentContainer, contentArrow, contentContainer, contentCourse,
                    contentTitle, divider, episodeTime, itemContainer, materialDownloadStatus,
                    playStatusButton, teacherAvatar, teacherName, time, title, topDivider);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // identifies the layout entry rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
