/*
 * Binds the comment action bar layout, whose ShadowLayout root contains two ConstraintLayouts,
 * comment, like, favourite and share buttons, a comment count, an input text view, and a like
 * animation view with a Space anchor. inflate builds the hierarchy and passes its root to bind.
 * bind resolves ten children by id in constructor order and takes the root by cast. It returns a
 * complete binding or throws naming the first missing id. rootView and shadowLayout hold the same
 * ShadowLayout instance.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.lihang.ShadowLayout;

import unnamed.ViewBinding2;

public final class MomentCommentActionsViewBinding implements ViewBinding2 {
    @NonNull
    public final ShadowLayout rootView;

    @NonNull
    public final ConstraintLayout actionContainer;

    @NonNull
    public final ConstraintLayout commentActionsView;

    @NonNull
    public final ImageView commentBtn;

    @NonNull
    public final TextView commentCount;

    @NonNull
    public final ImageView favoriteBtn;

    /**
     * Typed as TextView, so a TextView subclass with the input id binds too, but is reachable here
     * only through TextView methods.
     */
    @NonNull
    public final TextView input;

    @NonNull
    public final Space likeAnchor;

    @NonNull
    public final ImageView likeAnimView;

    @NonNull
    public final ImageView likeBtn;

    /**
     * The same instance as rootView; bind sets it by casting the root, not by an id lookup.
     */
    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final ImageView shareBtn;

    public MomentCommentActionsViewBinding(@NonNull ShadowLayout rootView,
            @NonNull ConstraintLayout actionContainer,
            @NonNull ConstraintLayout commentActionsView, @NonNull ImageView commentBtn,
            @NonNull TextView commentCount, @NonNull ImageView favoriteBtn, @NonNull TextView input,
            @NonNull Space likeAnchor, @NonNull ImageView likeAnimView, @NonNull ImageView likeBtn,
            @NonNull ShadowLayout shadowLayout, @NonNull ImageView shareBtn) {
        this.rootView = rootView;
        this.actionContainer = actionContainer;
        this.commentActionsView = commentActionsView;
        this.commentBtn = commentBtn;
        this.commentCount = commentCount;
        this.favoriteBtn = favoriteBtn;
        this.input = input;
        this.likeAnchor = likeAnchor;
        this.likeAnimView = likeAnimView;
        this.likeBtn = likeBtn;
        this.shadowLayout = shadowLayout;
        this.shareBtn = shareBtn;
    }

   @NonNull
    @Override
    public ShadowLayout getRoot() {
        // Returns the ShadowLayout type, so callers get the root without casting from View.
        return rootView;
    }

    @NonNull
    public static MomentCommentActionsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentCommentActionsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params only. attachToRoot false makes it return
        // the ShadowLayout root itself, which bind then casts.
        View root = inflater.inflate(R.layout.moment_comment_actions_view, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentCommentActionsViewBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // Reported ids follow lookup order. For example, if like_btn and share_btn were both
        // absent, the block is left at like_btn and only that id is named, because share_btn is
        // looked up after the root cast.
        missingId: {
            id = R.id.action_container;
            ConstraintLayout actionContainer = rootView.findViewById(id);
            if (actionContainer == null) {
                break missingId;
            }

            id = R.id.comment_actions_view;
            ConstraintLayout commentActionsView = rootView.findViewById(id);
            if (commentActionsView == null) {
                break missingId;
            }

            id = R.id.comment_btn;
            ImageView commentBtn = rootView.findViewById(id);
            if (commentBtn == null) {
                break missingId;
            }

            id = R.id.comment_count;
            TextView commentCount = rootView.findViewById(id);
            if (commentCount == null) {
                break missingId;
            }

            id = R.id.favorite_btn;
            ImageView favoriteBtn = rootView.findViewById(id);
            if (favoriteBtn == null) {
                break missingId;
            }

            id = R.id.input;
            TextView input = rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }

            id = R.id.like_anchor;
            Space likeAnchor = rootView.findViewById(id);
            if (likeAnchor == null) {
                break missingId;
            }

            id = R.id.like_anim_view;
            ImageView likeAnimView = rootView.findViewById(id);
            if (likeAnimView == null) {
                break missingId;
            }

            id = R.id.like_btn;
            ImageView likeBtn = rootView.findViewById(id);
            if (likeBtn == null) {
                break missingId;
            }

            // No id is assigned for this step. If the root is not a ShadowLayout, a
            // ClassCastException is thrown here, before the share_btn lookup, and no missing-view
            // message is produced.
            ShadowLayout shadowLayout = (ShadowLayout) rootView;

            id = R.id.share_btn;
            ImageView shareBtn = rootView.findViewById(id);
            if (shareBtn == null) {
                break missingId;
            }

            // rootView is cast again, so the first argument and shadowLayout are the same
            // reference in the new binding.
            return new MomentCommentActionsViewBinding((ShadowLayout) rootView, actionContainer,
                    commentActionsView, commentBtn, commentCount, favoriteBtn, input, likeAnchor,
                    likeAnimView, likeBtn, shadowLayout, shareBtn);
        }
        // Reached only through a break, with id holding the last lookup attempted, which is the
        // one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
