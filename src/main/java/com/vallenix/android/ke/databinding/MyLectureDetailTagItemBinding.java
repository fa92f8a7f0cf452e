/*
 * Wraps a layout whose only view is a TextView, so the same object serves as both the root and the
 * tag text. The inflate overloads produce that view and then call bind. bind does no id lookup; it
 * only checks for null and casts the root.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class MyLectureDetailTagItemBinding implements ViewBinding2 {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tagText;

    public MyLectureDetailTagItemBinding(@NonNull TextView rootView, @NonNull TextView tagText) {
        this.rootView = rootView;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MyLectureDetailTagItemBinding bind(@NonNull View rootView) {
        // A null root fails here with the bare message "rootView". A root that is not a TextView
        // fails on the cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the tag text.
        TextView tagText = (TextView) rootView;
        return new MyLectureDetailTagItemBinding((TextView) rootView, tagText);
    }

    @NonNull
    public static MyLectureDetailTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyLectureDetailTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When a parent is given, it supplies the layout params for the new view. The inflater is
        // told not to attach it, so attaching happens only through the addView call below, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.my_lecture_detail_tag_item, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
