/*
 * Wraps a layout whose root is a FrameLayout with no required children, so bind has nothing to
 * look up and only casts the root. The calendar activity binding calls this bind on the view it
 * finds under bottom_share_part.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordCalendarShareBottomPartBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;

    public KaoyanRecitewordCalendarShareBottomPartBinding(@NonNull FrameLayout rootView) {

        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordCalendarShareBottomPartBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordCalendarShareBottomPartBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching means parent only contributes layout params; addView below
        // does the attaching when asked.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_calendar_share_bottom_part, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordCalendarShareBottomPartBinding bind(@NonNull View rootView) {
        // An explicit null check takes the place of per-child lookups, so a null root fails here
        // with the message rootView rather than inside the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new KaoyanRecitewordCalendarShareBottomPartBinding((FrameLayout) rootView);
    }
}
