/*
 * Holds typed references to the chat title bar's views for callers to read directly. bind looks up
 * each required child of the given root by id. It stops with a NullPointerException naming the
 * first one that is absent, and only then builds the binding, so an instance never holds a missing
 * view. getRoot hands back the root the binding was built from.
 */
package com.vallenix.android.im.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

/**
 * Binding for im_chat_title_bar: back, title and subtitle, the action text and button, and the
 * other conversations' unread count.
 */
public final class ImChatTitleBarBinding implements ViewBinding2 {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView barBack;
    @NonNull
    public final TextView barTitle;
    @NonNull
    public final TextView barSubTitle;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView actionBtn;
    @NonNull
    public final RoundCornerButton otherUnreadCount;

    public ImChatTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView barBack, @NonNull TextView barTitle,
                                 @NonNull TextView barSubTitle, @NonNull TextView actionText, @NonNull ImageView actionBtn,
                                 @NonNull RoundCornerButton otherUnreadCount) {
        this.rootView = rootView;
        this.barBack = barBack;
        this.barTitle = barTitle;
        this.barSubTitle = barSubTitle;
        this.actionText = actionText;
        this.actionBtn = actionBtn;
        this.otherUnreadCount = otherUnreadCount;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImChatTitleBarBinding bind(@NonNull View rootView) {
        // The order of this array is the order of the checks, so when several views are absent the
        // message names the first in this list, e.g. bar_title ahead of action_btn.
        int[] ids = {R.id.bar_back, R.id.bar_title, R.id.bar_sub_title, R.id.action_text, R.id.action_btn, R.id.other_unread_count};
        for (int id : ids) {
            if (rootView.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        // The root is cast, not searched for. A root that is not a RelativeLayout fails here with
        // a ClassCastException, after all its children were found.
        return new ImChatTitleBarBinding((RelativeLayout) rootView, rootView.findViewById(R.id.bar_back),
                rootView.findViewById(R.id.bar_title), rootView.findViewById(R.id.bar_sub_title),
                rootView.findViewById(R.id.action_text), rootView.findViewById(R.id.action_btn),
                rootView.findViewById(R.id.other_unread_count));
    }
}
