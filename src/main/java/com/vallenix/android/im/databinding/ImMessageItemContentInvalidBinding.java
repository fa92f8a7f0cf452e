/*
 * Wraps the im_message_item_content_invalid layout, whose top element is itself the only bound
 * view, a TextView. inflate creates that view, and bind exposes it both as the root and as text.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;

import unnamed.ViewBinding2;

public final class ImMessageItemContentInvalidBinding implements ViewBinding2 {
    @NonNull
    public final TextView rootView;

    /**
     * Refers to the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final TextView text;

    public ImMessageItemContentInvalidBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMessageItemContentInvalidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentInvalidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.im_message_item_content_invalid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentInvalidBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass both casts (casting null succeeds) and yield
        // a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No findViewById here: the root itself is the text view, and a root of any other class
        // throws ClassCastException on this cast.
        TextView text = (TextView) rootView;

        return new ImMessageItemContentInvalidBinding((TextView) rootView, text);
    }
}
