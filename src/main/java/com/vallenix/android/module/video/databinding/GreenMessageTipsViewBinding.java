/*
 * Wraps the green_message_tips_view layout: a ConstraintLayout root exposed both as rootView and
 * as container, plus the msg_tips_icon ImageView and msg_tips_text TextView. The inflate overloads
 * create the tree and hand its root to bind. bind checks the icon and then the text, and returns a
 * holder only when both exist.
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

import unnamed.ViewBinding2;

public final class GreenMessageTipsViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    public GreenMessageTipsViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView text) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GreenMessageTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GreenMessageTipsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root take layout params from it while it stays detached until
        // the attachToParent step. A null parent with attachToParent true throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.green_message_tips_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GreenMessageTipsViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // container is the root cast once more, so it is the same object as rootView. A root
            // of another class throws ClassCastException here, before any lookup.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.msg_tips_icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // The text is checked after the icon, so when both views are absent the message names
            // msg_tips_icon.
            id = R.id.msg_tips_text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new GreenMessageTipsViewBinding((ConstraintLayout) rootView, container, icon, text);
        }
        // id still holds the value set just before the failed lookup, and getResourceName renders
        // it as a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
