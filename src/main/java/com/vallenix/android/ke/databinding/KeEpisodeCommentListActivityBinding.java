/*
 * Wraps the inflated comment-list screen so its three required child views are reached as typed
 * fields. inflate builds the view tree and hands it to bind. bind looks up each child by id and
 * throws as soon as one is missing. After that, the binding holds direct references and does no
 * further lookups.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

/**
 * Holds the views of ke_episode_comment_list_activity: the title bar, the list's container and
 * the bottom bar that invites a comment.
 */
public final class KeEpisodeCommentListActivityBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TextView commentBar;

    public KeEpisodeCommentListActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar titleBar,
            @NonNull FrameLayout contentContainer, @NonNull TextView commentBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.contentContainer = contentContainer;
        this.commentBar = commentBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeEpisodeCommentListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeEpisodeCommentListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the parent only supplies layout params; attaching
        // is done by hand below. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.ke_episode_comment_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeEpisodeCommentListActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before testing its view. A break therefore leaves id naming the first
        // missing view, and the exception below reports it by resource name.
        missingId: {
            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.content_container;
            FrameLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.comment_bar;
            TextView commentBar = rootView.findViewById(id);
            if (commentBar == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a layout with any other root type throws
            // here.
            return new KeEpisodeCommentListActivityBinding((ConstraintLayout) rootView, titleBar, contentContainer, commentBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
