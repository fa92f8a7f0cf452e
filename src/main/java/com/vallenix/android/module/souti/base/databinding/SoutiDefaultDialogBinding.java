/*
 * Binds the souti_default_dialog layout: a FrameLayout root holding a shadowed container, title
 * and content texts, and negative and positive shadow buttons. inflate builds the layout and
 * passes it to bind. bind looks up each of the five children by ID in a fixed order and stops at
 * the first missing one with a NullPointerException that names it. On success, all six views are
 * stored in final fields for the caller to fill and wire up.
 */
package com.vallenix.android.module.souti.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.souti.base.R;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;

import unnamed.ViewBinding2;

public final class SoutiDefaultDialogBinding implements ViewBinding2 {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ShadowFrameLayout container;

    @NonNull
    public final TextView content;

    @NonNull
    public final ShadowButton negativeButton;

    @NonNull
    public final ShadowButton positiveButton;

    @NonNull
    public final TextView title;

    public SoutiDefaultDialogBinding(@NonNull FrameLayout rootLayout,
                                       @NonNull ShadowFrameLayout container,
                                       @NonNull TextView content,
                                       @NonNull ShadowButton negativeButton,
                                       @NonNull ShadowButton positiveButton,
                                       @NonNull TextView title) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.content = content;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.title = title;
    }

    /**
     * The lookups run in declaration order, so when several IDs are missing only the first one in
     * that order is reported, starting with container.
     */
    @NonNull
    public static SoutiDefaultDialogBinding bind(@NonNull View view) {
        int id;

        // findViewById searches the whole subtree, so a child nested inside container is still
        // found from the root.
        id = R.id.container;
        ShadowFrameLayout container = view.findViewById(id);
        if (container == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        id = R.id.content;
        TextView content = view.findViewById(id);
        if (content == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        id = R.id.negative_btn;
        ShadowButton negativeButton = view.findViewById(id);
        if (negativeButton == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        id = R.id.positive_btn;
        ShadowButton positiveButton = view.findViewById(id);
        if (positiveButton == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        id = R.id.title;
        TextView title = view.findViewById(id);
        if (title == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }
        // The root must be a FrameLayout; the cast throws ClassCastException for any other root
        // type.
        return new SoutiDefaultDialogBinding((FrameLayout) view,
                container,
                content,
                negativeButton,
                positiveButton,
                title);
    }

    @NonNull
    public static SoutiDefaultDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as inflate(inflater, null, false): the view is created without a parent and left
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SoutiDefaultDialogBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                     @Nullable ViewGroup viewGroup,
                                                     boolean attachTo) {
        // Passing viewGroup with attachToRoot false lets the root get layout params from the
        // parent, while leaving the adding to the attachTo branch; inflate therefore returns the
        // inflated root, which bind needs, rather than the parent.
        View view = layoutInflater.inflate(R.layout.souti_default_dialog, viewGroup, false);
        if (attachTo) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

}
