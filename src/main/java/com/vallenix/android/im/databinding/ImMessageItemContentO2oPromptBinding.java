/*
 * Wraps the im_message_item_content_o2o_prompt layout, exposing its root ConstraintLayout and two
 * text views, action and detail. Both inflate overloads end in bind. bind looks up action, then
 * detail, by ID and either builds the instance or throws, naming the first one not found.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;

import unnamed.ViewBinding2;

public final class ImMessageItemContentO2oPromptBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView action;

    @NonNull
    public final TextView detail;

    public ImMessageItemContentO2oPromptBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView action, @NonNull TextView detail) {
        this.rootView = rootView;
        this.action = action;
        this.detail = detail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMessageItemContentO2oPromptBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is returned detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentO2oPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives parent-appropriate layout params without attaching.
        // Attaching happens only in the addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.im_message_item_content_o2o_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentO2oPromptBinding bind(@NonNull View rootView) {
        // Remembers which ID is being looked up, so the error after a break names it. With both
        // views absent, action is the one reported.
        int id;
        missingId: {
            id = R.id.action;
            TextView action = rootView.findViewById(id);
            if (action == null) {
                break missingId;
            }

            id = R.id.detail;
            TextView detail = rootView.findViewById(id);
            if (detail == null) {
                break missingId;
            }

            // Reached only when both views exist. The cast also requires the layout's top element
            // to be a ConstraintLayout.
            return new ImMessageItemContentO2oPromptBinding((ConstraintLayout) rootView, action,
                    detail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
