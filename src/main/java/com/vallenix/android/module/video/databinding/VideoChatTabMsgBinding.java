/*
 * Binds the five views of the video_chat_tab_msg layout (arrow, icon, indicator, online user count
 * and title) to typed final fields. Both inflate overloads build the layout detached and hand its
 * root to bind. bind resolves each child by id in a fixed order and returns a binding only when
 * every child exists. The first missing id ends the lookups and is reported in a
 * NullPointerException, so a returned binding has no null fields.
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
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class VideoChatTabMsgBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView tabArrow;

    @NonNull
    public final ImageView tabIcon;

    @NonNull
    public final RoundCornerButton tabIndicator;

    @NonNull
    public final TextView tabOnlineUserCount;

    @NonNull
    public final TextView tabTitle;

    public VideoChatTabMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabArrow, @NonNull ImageView tabIcon, @NonNull RoundCornerButton tabIndicator, @NonNull TextView tabOnlineUserCount, @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.tabArrow = tabArrow;
        this.tabIcon = tabIcon;
        this.tabIndicator = tabIndicator;
        this.tabOnlineUserCount = tabOnlineUserCount;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoChatTabMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams until the view is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoChatTabMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root rather than the parent,
        // which is the view bind expects.
        View root = inflater.inflate(R.layout.video_chat_tab_msg, parent, false);
        // attachToParent set to true requires a non-null parent; otherwise addView on null throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoChatTabMsgBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run from tab_arrow to tab_title, and the first null breaks to the throw with id
        // still set to that lookup; for example, a missing tab_icon is reported as tab_icon even
        // though tab_arrow was found.
        missingId: {
            id = R.id.tab_arrow;
            ImageView tabArrow = rootView.findViewById(id);
            if (tabArrow == null) {
                break missingId;
            }

            id = R.id.tab_icon;
            ImageView tabIcon = rootView.findViewById(id);
            if (tabIcon == null) {
                break missingId;
            }

            id = R.id.tab_indicator;
            RoundCornerButton tabIndicator = rootView.findViewById(id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.tab_online_user_count;
            TextView tabOnlineUserCount = rootView.findViewById(id);
            if (tabOnlineUserCount == null) {
                break missingId;
            }

            id = R.id.tab_title;
            TextView tabTitle = rootView.findViewById(id);
            if (tabTitle == null) {
                break missingId;
            }

            // The root is cast only after all five children are found, so a root that is not a
            // ConstraintLayout throws ClassCastException instead of the missing-view error.
            return new VideoChatTabMsgBinding((ConstraintLayout) rootView, tabArrow, tabIcon,
                    tabIndicator, tabOnlineUserCount, tabTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
