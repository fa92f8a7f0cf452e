/*
 * Wraps the moment_invisible_item_view layout, a LinearLayout root holding a divider, a feedback
 * icon and a title. Callers inflate it or pass an existing root to bind. bind resolves the three
 * children in that order and builds an immutable holder. A missing child stops bind at once with a
 * NullPointerException naming that id.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentInvisibleItemViewBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    /**
     * divider is held as a plain View, so any view type carrying this id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView feedback;

    @NonNull
    public final TextView title;

    public MomentInvisibleItemViewBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull ImageView feedback, @NonNull TextView title) {
        this.rootView = rootView;
        this.divider = divider;
        this.feedback = feedback;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentInvisibleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentInvisibleItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated root. With attachToParent true,
        // addView is called afterwards on parent, which must then be non-null.
        View root = inflater.inflate(R.layout.moment_invisible_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentInvisibleItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run divider, feedback, title. With several missing, the message names
            // the earliest one in that order.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.feedback;
            ImageView feedback = rootView.findViewById(id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Casting the root to LinearLayout comes last, so a root of another type fails here
            // with ClassCastException after all three lookups have succeeded.
            return new MomentInvisibleItemViewBinding((LinearLayout) rootView, divider, feedback, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
