/*
 * Holds typed references to every view of a public class list item, rooted at a ShadowLayout3. The
 * inflate overloads create the layout and hand its root to bind. bind looks each child up by id,
 * wraps the comment group in its own EpisodeListCommentGroupBinding, and throws on the first
 * missing view. All fields are final, so a built binding keeps pointing at the same views for as
 * long as callers hold it.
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
import com.vallenix.android.ui.shadowlayout.ShadowLayout3;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class KePublicClassItemBinding implements ViewBinding2 {

    @NonNull
    public final ShadowLayout3 rootLayout;

    @NonNull
    public final View bottomDividerLine;

    /**
     * A nested binding rather than a plain View; the comment group's inner views are reached
     * through it.
     */
    @NonNull
    public final EpisodeListCommentGroupBinding commentContainer;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView episodeTime;

    /**
     * Same object as rootLayout, since bind takes both from the root view.
     */
    @NonNull
    public final ShadowLayout3 shadowLayout;

    @NonNull
    public final TextView label;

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

    public KePublicClassItemBinding(@NonNull ShadowLayout3 rootLayout, @NonNull View bottomDividerLine,
            @NonNull EpisodeListCommentGroupBinding commentContainer,
            @NonNull ConstraintLayout contentContainer, @NonNull View divider,
            @NonNull TextView episodeTime, @NonNull ShadowLayout3 shadowLayout, @NonNull TextView label,
            @NonNull TextView materialDownloadStatus, @NonNull PlayStatusButton playStatusButton,
            @NonNull SelectableRoundedImageView teacherAvatar, @NonNull TextView teacherName,
            @NonNull TextView title) {
        this.rootLayout = rootLayout;
        this.bottomDividerLine = bottomDividerLine;
        this.commentContainer = commentContainer;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.episodeTime = episodeTime;
        this.shadowLayout = shadowLayout;
        this.label = label;
        this.materialDownloadStatus = materialDownloadStatus;
        this.playStatusButton = playStatusButton;
        this.teacherAvatar = teacherAvatar;
        this.teacherName = teacherName;
        this.title = title;
    }

    @Override
    @NonNull
    public ShadowLayout3 getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KePublicClassItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no container to build layout params from, so the
        // root-level layout attributes in the XML are not applied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KePublicClassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than the parent,
        // which bind expects; a given parent still shapes layout params, and attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.ke_public_class_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KePublicClassItemBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported.
        int id;
        // Each failed lookup breaks out of this block with id still set to the id just tried,
        // skipping the return and reaching the throw below.
        missingId: {
            id = R.id.bottom_divider_line;
            View bottomDividerLine = rootView.findViewById(id);
            if (bottomDividerLine == null) {
                break missingId;
            }

            id = R.id.comment_container;
            View commentContainer = rootView.findViewById(id);
            if (commentContainer == null) {
                break missingId;
            }
            // The nested group is bound right after its lookup, so a fault inside the comment
            // layout is raised by EpisodeListCommentGroupBinding.bind before any later id here is
            // checked.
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

            // There is no lookup here because the shadow layout is the root itself. This cast
            // fails with ClassCastException only if the layout's root is not a ShadowLayout3, and
            // it does so before label is looked up.
            ShadowLayout3 shadowLayout = (ShadowLayout3) rootView;

            id = R.id.label;
            TextView label = rootView.findViewById(id);
            if (label == null) {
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

            return new KePublicClassItemBinding((ShadowLayout3) rootView, bottomDividerLine,
                    binding_commentContainer, contentContainer, divider, episodeTime, shadowLayout, label,
                    materialDownloadStatus, playStatusButton, teacherAvatar, teacherName, title);
        }
        // getResourceName yields the full package:type/entry name. For example, if title is
        // absent, id is R.id.title and the message ends in "<package>:id/title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
