/*
 * Binds the three views of the video_chat_tab_mic layout (an icon, an indicator and a title) to
 * typed final fields. The inflate overloads create the layout and pass its root to bind. bind
 * looks up each child by id in order and constructs the binding only when all three are found.
 * Otherwise it throws a NullPointerException that names the first id not found.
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

public final class VideoChatTabMicBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView tabIcon;

    @NonNull
    public final RoundCornerButton tabIndicator;

    @NonNull
    public final TextView tabTitle;

    public VideoChatTabMicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabIcon, @NonNull RoundCornerButton tabIndicator, @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.tabIcon = tabIcon;
        this.tabIndicator = tabIndicator;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoChatTabMicBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes yield no LayoutParams until the view
        // is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoChatTabMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to provide LayoutParams; attaching is done separately by
        // addView, which needs a non-null parent, so that the layout root reaches bind.
        View root = inflater.inflate(R.layout.video_chat_tab_mic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoChatTabMicBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it on the missing view; for
        // example, a missing tab_title leaves id at R.id.tab_title after the icon and indicator
        // were found.
        missingId: {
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

            id = R.id.tab_title;
            TextView tabTitle = rootView.findViewById(id);
            if (tabTitle == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new VideoChatTabMicBinding((ConstraintLayout) rootView, tabIcon, tabIndicator,
                    tabTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
