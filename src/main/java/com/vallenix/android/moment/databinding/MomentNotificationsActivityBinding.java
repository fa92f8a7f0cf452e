/*
 * Holds the two required children of the moment_notifications_activity layout, a FrameLayout
 * container and a TitleBar, under a LinearLayout root. bind finds container, then title_bar, and
 * throws a NullPointerException naming the first one missing. The inflate overloads inflate
 * detached, add to parent only on request and then call bind.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.moment.R;

public final class MomentNotificationsActivityBinding implements unnamed.ViewBinding2 {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout root;
    /**
     * This class adds nothing to the container; whatever it shows is placed there by callers.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout container;
    @androidx.annotation.NonNull
    public final com.vallenix.android.app.ui.titlebar.TitleBar titleBar;

    /**
     * Stores references unchanged; callers using it directly must supply views from one hierarchy
     * themselves.
     */
    public MomentNotificationsActivityBinding(
            @androidx.annotation.NonNull android.widget.LinearLayout root,
            @androidx.annotation.NonNull android.widget.FrameLayout container,
            @androidx.annotation.NonNull com.vallenix.android.app.ui.titlebar.TitleBar titleBar) {
        this.root = root;
        this.container = container;
        this.titleBar = titleBar;
    }

    @androidx.annotation.NonNull
    public static MomentNotificationsActivityBinding bind(
            @androidx.annotation.NonNull View rootView) {
        // Tracks the id under lookup, so the exception after the block names the missing view.
        int id;
        missingId: {
            id = R.id.container;
            android.widget.FrameLayout container = rootView.findViewById(R.id.container);
            if (container == null) {
                break missingId;
            }
            id = R.id.title_bar;
            com.vallenix.android.app.ui.titlebar.TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new MomentNotificationsActivityBinding((android.widget.LinearLayout) rootView, container, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static MomentNotificationsActivityBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MomentNotificationsActivityBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, and parent only supplies layout params. With
        // attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.moment_notifications_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
