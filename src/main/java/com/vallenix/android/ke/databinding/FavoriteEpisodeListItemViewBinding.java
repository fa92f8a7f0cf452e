/*
 * Binds one row of the favorite-episode list, the favorite_episode_list_item_view layout, whose
 * root is an OverflowConstraintLayout. inflate creates the row, and bind walks ten ids in a fixed
 * order, from check_box to title. Along the way it turns the comment_container view into an
 * EpisodeListCommentGroupBinding. The first id that finds nothing stops the walk and is reported
 * by name in a NullPointerException, so a returned binding has every field set.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.ui.OverflowConstraintLayout;
import com.vallenix.android.ke.ui.PlayStatusButton;

import unnamed.ViewBinding2;

public final class FavoriteEpisodeListItemViewBinding implements ViewBinding2 {
    @NonNull
    public final OverflowConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    /**
     * Nested binding wrapping the comment_container view, not the view itself.
     */
    @NonNull
    public final EpisodeListCommentGroupBinding commentContainer;

    /**
     * Plain View: bind assigns whatever the divider id resolves to, with no narrower type
     * required.
     */
    @NonNull
    public final View divider;

    /**
     * Found by the id item_container at or below the root; unlike rootView it is typed as a plain
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout itemContainer;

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

    public FavoriteEpisodeListItemViewBinding(@NonNull OverflowConstraintLayout rootView,
            @NonNull CheckBox checkBox, @NonNull EpisodeListCommentGroupBinding commentContainer,
            @NonNull View divider, @NonNull ConstraintLayout itemContainer,
            @NonNull TextView materialDownloadStatus, @NonNull PlayStatusButton playStatusButton,
            @NonNull ImageView teacherAvatar, @NonNull TextView teacherName, @NonNull TextView time,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.commentContainer = commentContainer;
        this.divider = divider;
        this.itemContainer = itemContainer;
        this.materialDownloadStatus = materialDownloadStatus;
        this.playStatusButton = playStatusButton;
        this.teacherAvatar = teacherAvatar;
        this.teacherName = teacherName;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public OverflowConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteEpisodeListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteEpisodeListItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for it, while attaching waits
        // for the flag; true needs a non-null parent.
        View root = inflater.inflate(R.layout.favorite_episode_list_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteEpisodeListItemViewBinding bind(@NonNull View rootView) {
        int id;
        // All failed lookups break to one exit; because id is reassigned before each lookup, it
        // names the view that was missing.
        missingId: {
            id = R.id.check_box;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.comment_container;
            View commentContainer = rootView.findViewById(id);
            if (commentContainer == null) {
                break missingId;
            }
            // Built immediately from the found view, before divider and the later ids are checked.
            EpisodeListCommentGroupBinding binding_commentContainer = EpisodeListCommentGroupBinding.bind(commentContainer);

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.item_container;
            // The assignment relies on findViewById's generic return type, so a view of another
            // class under this id fails with a ClassCastException at this line.
            ConstraintLayout itemContainer = rootView.findViewById(id);
            if (itemContainer == null) {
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

            // findViewById returns the first view with a matching id that it meets under the root,
            // so each of these ids must be unique within the row for the intended view to be
            // bound.
            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root cast requires an OverflowConstraintLayout root; the constructor receives
            // eleven references in declaration order.
            return new FavoriteEpisodeListItemViewBinding((OverflowConstraintLayout) rootView, checkBox, binding_commentContainer, divider, itemContainer, materialDownloadStatus, playStatusButton, teacherAvatar, teacherName, time, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
