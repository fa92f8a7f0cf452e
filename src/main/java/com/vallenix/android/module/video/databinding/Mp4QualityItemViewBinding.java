/*
 * Wraps the mp4_quality_item_view layout, whose root is itself a TextView. The binding holds that
 * one view under two fields and does no child lookup, and inflate creates the layout and passes
 * the root to bind to be cast.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class Mp4QualityItemViewBinding implements ViewBinding2 {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView text;

    /**
     * bind passes the same view for both arguments, so rootView and text are one object.
     */
    public Mp4QualityItemViewBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static Mp4QualityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Mp4QualityItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag stays false so inflate returns the TextView itself rather than the
        // parent. addView below attaches it when asked, and needs a non-null parent then.
        View root = inflater.inflate(R.layout.mp4_quality_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Mp4QualityItemViewBinding bind(@NonNull View rootView) {
        // A null argument fails here with a message naming the parameter, before the cast is
        // tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is any other view type.
        TextView text = (TextView) rootView;

        return new Mp4QualityItemViewBinding((TextView) rootView, text);
    }
}
