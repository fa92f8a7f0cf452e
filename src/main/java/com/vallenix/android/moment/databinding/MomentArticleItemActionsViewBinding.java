/*
 * Holds the seven views of an article item's action row: a constraint container, the comment, like
 * and read count texts, a count group, a like anchor space and a like animation image. Unlike the
 * content bindings in this package it has no inflate, so the caller must already have a view tree
 * and pass its root to bind. bind queries the ids in a fixed order and either returns a filled
 * holder or throws. The root is kept as a plain View, so no cast is made and any view type can act
 * as root.
 */
package com.vallenix.android.moment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentArticleItemActionsViewBinding implements ViewBinding2 {
    /**
     * Exactly the view given to bind; findViewById also checks the root itself, so this can be the
     * same object as a child field if the root carries one of the looked-up ids.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout actionsContainer;

    @NonNull
    public final TextView commentCountView;

    @NonNull
    public final Group countGroup;

    @NonNull
    public final Space likeAnchor;

    @NonNull
    public final ImageView likeAnimView;

    @NonNull
    public final TextView likeCountView;

    @NonNull
    public final TextView readCountView;

    public MomentArticleItemActionsViewBinding(@NonNull View rootView, @NonNull ConstraintLayout actionsContainer, @NonNull TextView commentCountView, @NonNull Group countGroup, @NonNull Space likeAnchor, @NonNull ImageView likeAnimView, @NonNull TextView likeCountView, @NonNull TextView readCountView) {
        this.rootView = rootView;
        this.actionsContainer = actionsContainer;
        this.commentCountView = commentCountView;
        this.countGroup = countGroup;
        this.likeAnchor = likeAnchor;
        this.likeAnimView = likeAnimView;
        this.likeCountView = likeCountView;
        this.readCountView = readCountView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentArticleItemActionsViewBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up id, so it names the missing view on failure
        int id = R.id.actions_container;
        ConstraintLayout actionsContainer = rootView.findViewById(id);
        if (actionsContainer != null) {
            id = R.id.comment_count_view;
            TextView commentCountView = rootView.findViewById(id);
            if (commentCountView != null) {
                id = R.id.count_group;
                Group countGroup = rootView.findViewById(id);
                if (countGroup != null) {
                    id = R.id.like_anchor;
                    Space likeAnchor = rootView.findViewById(id);
                    if (likeAnchor != null) {
                        id = R.id.like_anim_view;
                        ImageView likeAnimView = rootView.findViewById(id);
                        if (likeAnimView != null) {
                            id = R.id.like_count_view;
                            TextView likeCountView = rootView.findViewById(id);
                            if (likeCountView != null) {
                                id = R.id.read_count_view;
                                TextView readCountView = rootView.findViewById(id);
                                if (readCountView != null) {
                                    return new MomentArticleItemActionsViewBinding(rootView, actionsContainer, commentCountView,
                                            countGroup, likeAnchor, likeAnimView, likeCountView, readCountView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its full name of the form package:id/entry, so the
        // message ends in, for example, id/count_group rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
