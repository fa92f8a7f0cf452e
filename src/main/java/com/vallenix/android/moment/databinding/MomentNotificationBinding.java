/*
 * Wraps the moment_notification layout, whose root is a single TextView with no children to look
 * up. root and contentText both end up as that same TextView. So bind does no id lookups and
 * cannot report a missing view.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.moment.R;

public final class MomentNotificationBinding implements unnamed.ViewBinding2 {
    @androidx.annotation.NonNull
    public final android.widget.TextView root;
    @androidx.annotation.NonNull
    public final android.widget.TextView contentText;

    public MomentNotificationBinding(
            @androidx.annotation.NonNull android.widget.TextView root,
            @androidx.annotation.NonNull android.widget.TextView contentText) {
        this.root = root;
        this.contentText = contentText;
    }

    @androidx.annotation.NonNull
    public static MomentNotificationBinding bind(
            @androidx.annotation.NonNull View rootView) {
        // The check is explicit despite the NonNull annotation, so a null argument fails here with
        // the message rootView rather than at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the inflated root is not a TextView; contentText
        // and root are then the same object.
        android.widget.TextView contentText = (android.widget.TextView) rootView;

        return new MomentNotificationBinding((android.widget.TextView) rootView, contentText);
    }

    @androidx.annotation.NonNull
    public static MomentNotificationBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MomentNotificationBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null or addView below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.moment_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public android.widget.TextView getRoot() {
        return root;
    }
}
