/*
 * Binds the edit-plan ratio item layout, a LinearLayout root with hint and title TextViews, to
 * typed fields. Both inflate methods end in bind.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordEditPlanRatioItemBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView hint;

    @NonNull
    public final TextView title;

    public KaoyanRecitewordEditPlanRatioItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView hint, @NonNull TextView title) {
        this.rootView = rootView;
        this.hint = hint;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordEditPlanRatioItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordEditPlanRatioItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent, as passed by the one-argument inflate, leaves the root without layout
        // parameters taken from a parent. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_edit_plan_ratio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordEditPlanRatioItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.hint;
            // hint is searched before title. The generic findViewById infers TextView from the
            // variable, so a mismatched view type fails with ClassCastException at the assignment.
            TextView hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new KaoyanRecitewordEditPlanRatioItemBinding((LinearLayout) rootView, hint, title);
        }
        // If hint is found but title is missing, id holds R.id.title here and the message names
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
