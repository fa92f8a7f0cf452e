/*
 * Wraps the item_course_label layout, whose LinearLayout root holds a single required TextView
 * under course_text. inflate builds the layout, and bind resolves that one child before
 * constructing the binding, throwing if it is absent.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class ItemCourseLabelBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView courseText;

    public ItemCourseLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView courseText) {
        this.rootView = rootView;
        this.courseText = courseText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root, then adds it by
     * hand when asked. attachToParent true therefore requires a non-null parent.
     */
    @NonNull
    public static ItemCourseLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_course_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseLabelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.course_text;
            TextView courseText = (TextView) rootView.findViewById(id);
            if (courseText == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Any other class fails this cast with
            // ClassCastException, not the missing-view exception below.
            return new ItemCourseLabelBinding((LinearLayout) rootView, courseText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
