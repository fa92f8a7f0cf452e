/*
 * Wraps a layout made of a single TextView, exposed both as root and as tagText. inflate creates
 * the view and bind only casts it, so no child lookup by id takes place.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentZhaokaoTagCourseItemBinding implements ViewBinding2 {
    @NonNull
    public final TextView root;

    @NonNull
    public final TextView tagText;

    public MomentZhaokaoTagCourseItemBinding(@NonNull TextView rootView, @NonNull TextView tagText) {
        this.root = rootView;
        this.tagText = tagText;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return this.root;
    }

    @NonNull
    public static MomentZhaokaoTagCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentZhaokaoTagCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, parent must be non-null when attachToParent is true, because
        // it is only used for addView in that case.
        View root = inflater.inflate(R.layout.moment_zhaokao_tag_course_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentZhaokaoTagCourseItemBinding bind(@NonNull View rootView) {
        // The explicit check reports a null root by name before the cast below runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tagText and root are the same object; a root that is not a TextView throws
        // ClassCastException.
        TextView tagText = (TextView) rootView;

        return new MomentZhaokaoTagCourseItemBinding((TextView) rootView, tagText);
    }
}
