/*
 * Holds typed references to the views of the view_scan_answer_item layout: a
 * RoundCornerShadowLayout root, a ConstraintLayout content container, a Flow helper and an index
 * TextView. Both inflate overloads inflate the layout and pass its root to bind. bind finds each
 * child by ID and builds the holder, or throws with the resource name of the first missing ID.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import unnamed.ViewBinding2;

public final class ViewScanAnswerItemBinding implements ViewBinding2 {
    @NonNull
    public final RoundCornerShadowLayout rootView;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final Flow flow;

    @NonNull
    public final TextView textIndex;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final RoundCornerShadowLayout shadowLayout;

    public ViewScanAnswerItemBinding(@NonNull RoundCornerShadowLayout rootView,
                                     @NonNull ConstraintLayout contentContainer,
                                     @NonNull Flow flow,
                                     @NonNull TextView textIndex,
                                     @NonNull RoundCornerShadowLayout shadowLayout) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.flow = flow;
        this.textIndex = textIndex;
        this.shadowLayout = shadowLayout;
    }

    @Override
    @NonNull
    public RoundCornerShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewScanAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewScanAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so that inflate returns the item's own root, not the parent;
        // the root is added by hand when asked. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_scan_answer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewScanAnswerItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so after a break it names the child that findViewById
        // could not find.
        missingId: {
            id = R.id.content_container;
            // The lookups run in the order content_container, flow, text_index, and the first null
            // ends the search.
            ConstraintLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.flow;
            Flow flow = rootView.findViewById(id);
            if (flow == null) {
                break missingId;
            }

            id = R.id.text_index;
            TextView textIndex = rootView.findViewById(id);
            if (textIndex == null) {
                break missingId;
            }

            // The root is cast only after all three children were found, so a root of the wrong
            // type throws ClassCastException only when every ID is present.
            RoundCornerShadowLayout shadowLayout = (RoundCornerShadowLayout) rootView;
            return new ViewScanAnswerItemBinding(shadowLayout, contentContainer,
                    flow, textIndex, shadowLayout);
        }
        // getResourceName gives the package:id/entry form of the missing ID for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
